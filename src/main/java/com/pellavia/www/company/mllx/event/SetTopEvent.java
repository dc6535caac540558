package com.pellavia.www.company.mllx.event;

/**
 * 编辑状态栏
 */
public class SetTopEvent {
}
