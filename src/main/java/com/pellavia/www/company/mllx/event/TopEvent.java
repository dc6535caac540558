/*
 * Carries one public flag, isTop, which starts true and can be reassigned.
 */
package com.pellavia.www.company.mllx.event;

/**
 * 置顶事件
 */
public class TopEvent {

    public boolean isTop = true;
}
