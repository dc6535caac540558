package com.pellavia.www.company.mllx.event;

/**
 * 清空收藏
 */
public class CollectionClearEvent {
}
