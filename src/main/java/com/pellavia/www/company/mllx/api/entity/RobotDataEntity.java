package com.pellavia.www.company.mllx.api.entity;

/**
 * 机器人回答. The answer text is in data.answer.
 */
public class RobotDataEntity {
    public static class DataBean {
        private String answer;

        public String getAnswer() {
            return answer;
        }
    }

    private DataBean data;

    public DataBean getData() {
        return data;
    }
}
