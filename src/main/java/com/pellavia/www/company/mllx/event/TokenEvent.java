package com.pellavia.www.company.mllx.event;

/**
 * token 失效: posted by DefaultObserver with the server's message.
 */
public class TokenEvent {

    private String message;

    public TokenEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
