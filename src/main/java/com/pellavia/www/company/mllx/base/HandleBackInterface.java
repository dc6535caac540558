package com.pellavia.www.company.mllx.base;

/**
 * A fragment that wants the back press before its activity: returns true when it consumed it.
 */
public interface HandleBackInterface {

    boolean onBackPressed();
}
