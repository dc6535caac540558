package com.pellavia.www.company.mllx.event;

/**
 * 清空历史
 */
public class RecordClearEvent {
}
