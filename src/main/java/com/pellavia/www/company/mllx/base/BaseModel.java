package com.pellavia.www.company.mllx.base;

/**
 * @Description: model基类
 * 可用于model层的一些处理
 */
public class BaseModel {
    /**
     * Empty base for handling in the model layer.
     */
    public BaseModel() {
    }
}
