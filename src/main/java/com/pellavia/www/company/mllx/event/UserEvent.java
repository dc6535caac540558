/*
 * Carries one user state change to subscribers, which branch on getState.
 */
package com.pellavia.www.company.mllx.event;

/**
 * 用户 登录 登出 资料更新
 */
public class UserEvent {

    private UserState state;

    public UserEvent(UserState state) {
        this.state = state;
    }

    public UserState getState() {
        return state;
    }

    public enum UserState {
        LOGIN, LOGOUT, UPDATE
    }
}
