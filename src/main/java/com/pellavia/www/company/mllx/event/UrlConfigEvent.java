/*
 * Reports whether URL configuration succeeded, as one boolean fixed at construction.
 */
package com.pellavia.www.company.mllx.event;

/**
 * Url 配置事件
 */
public class UrlConfigEvent {

    private boolean isSuc;

    public UrlConfigEvent(boolean isSuc) {
        this.isSuc = isSuc;
    }

    public boolean isSuc() {
        return isSuc;
    }
}
