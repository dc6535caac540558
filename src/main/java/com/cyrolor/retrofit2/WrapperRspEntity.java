package com.cyrolor.retrofit2;

/**
 * The envelope every API answer comes in: {"code":0,"msg":"...","data":...}. code 0 (or any
 * code >= 0 other than 10003) is success; HttpCheckInterceptor turns the others into errors.
 */
public class WrapperRspEntity<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
