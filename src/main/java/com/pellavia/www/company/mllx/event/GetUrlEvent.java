package com.pellavia.www.company.mllx.event;

/**
 * 获取url表
 */
public class GetUrlEvent {
}
