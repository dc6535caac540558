package com.pellavia.www.company.mllx.api.entity;

import java.io.Serializable;

/**
 * 调试开关, cached by DebugUtils as a Serializable.
 */
public class DebugEntity implements Serializable {
    private boolean debug;

    public boolean isDebug() {
        return debug;
    }
}
