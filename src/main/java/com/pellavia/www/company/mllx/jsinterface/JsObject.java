package com.pellavia.www.company.mllx.jsinterface;

/**
 * The answer handed to a page's JavaScript callback: code ("0" success, "-1" failure), a message
 * and the data, with the name of the callback to call.
 */
public class JsObject {

    private String code;
    private String msg;
    private String data;
    private String callback;

    public JsObject(String code, String msg, String data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
