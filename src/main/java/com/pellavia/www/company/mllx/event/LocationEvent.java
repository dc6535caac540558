/*
 * Reports whether locating succeeded or failed as a LocationState fixed at construction, with no
 * setter.
 */
package com.pellavia.www.company.mllx.event;

/**
 * 定位
 */
public class LocationEvent {

    private LocationState state;

    public LocationEvent(LocationState state) {
        this.state = state;
    }

    public LocationState getState() {
        return state;
    }

    public enum LocationState {
        SUC, FAIL
    }


}
