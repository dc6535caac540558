/*
 * Read-only reply to a volunteer sign-in or sign-out: error decides success, and the project name,
 * start time, end time and message describe the punch.
 */
package com.pellavia.www.company.mllx.api.entity;

/**
 * 志愿者签到签退结果 (not wrapped). An empty error or "0" means success.
 */
public class PunchEntity {
    private String error;
    private String project_name;
    private String time_start;
    private String time_end;
    private String message;

    public String getError() {
        return error;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getTime_start() {
        return time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public String getMessage() {
        return message;
    }
}
