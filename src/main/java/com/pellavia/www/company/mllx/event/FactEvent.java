/*
 * Reports an outcome as one FactState, SUC or FALL, fixed at construction.
 */
package com.pellavia.www.company.mllx.event;

/**
 * 事实歌谣
 */
public class FactEvent {

    private FactState state;

    public FactEvent(FactState state) {
        this.state = state;
    }

    public FactState getState() {
        return state;
    }

    public enum FactState {
        SUC, FALL
    }


}
