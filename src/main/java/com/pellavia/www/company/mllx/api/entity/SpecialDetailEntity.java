package com.pellavia.www.company.mllx.api.entity;

import java.util.List;

/**
 * 专题详情: header, share block, the topic's columns and one page of its news.
 */
public class SpecialDetailEntity {
    /**
     * One column of the topic. select is local: the chosen column.
     */
    public static class ClassfiyListBean {
        private int id;
        private String classifyName;
        private boolean select;

        public int getId() {
            return id;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    private String topicImageUrl;
    private String summary;
    private ServerShareEntity shareEntity;
    private List<ClassfiyListBean> classfiyList;
    private List<News2Entity> newsList;

    public String getTopicImageUrl() {
        return topicImageUrl;
    }

    public String getSummary() {
        return summary;
    }

    public ServerShareEntity getShareEntity() {
        return shareEntity;
    }

    public List<ClassfiyListBean> getClassfiyList() {
        return classfiyList;
    }

    public List<News2Entity> getNewsList() {
        return newsList;
    }
}
