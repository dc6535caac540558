package com.pellavia.www.company.mllx.rule;

/**
 * 积分提示: the text the server returned for points just earned, posted by RuleManager.
 */
public class MessageEvent {

    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
