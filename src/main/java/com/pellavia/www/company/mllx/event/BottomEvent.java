package com.pellavia.www.company.mllx.event;

/**
 * 底部导航栏事件
 */
public class BottomEvent {
}
