/*
 * Carries a login or logout state; unlike most events here, the state stays mutable through
 * setState after construction.
 */
package com.pellavia.www.company.mllx.event;

/**
 * 志愿者用户  登录   登出
 */
public class VolunteerUserEvent {

    private VolunteerUserState state;

    public VolunteerUserEvent(VolunteerUserState state) {
        this.state = state;
    }

    public VolunteerUserState getState() {
        return state;
    }

    public void setState(VolunteerUserState state) {
        this.state = state;
    }

    public enum VolunteerUserState {
        LOGIN, LOGOUT
    }
}
