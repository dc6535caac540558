/*
 * Carries a full-screen state as a raw int, set only through the constructor.
 */
package com.pellavia.www.company.mllx.event;

/**
 * 视频全屏或取消全屏 标志
 */
public class FullScreenEvent {

    private int screenState;

    public int getScreenState() {
        return screenState;
    }

    public FullScreenEvent(int screenState) {
        this.screenState = screenState;
    }
}
