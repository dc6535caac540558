/*
 * A two-method contract. In NewsWebFragment, isTop always returns true and setTop does nothing.
 */
package com.pellavia.www.company.mllx.comm.view;

public interface OnTopListener {

    boolean isTop();

    void setTop();
}
