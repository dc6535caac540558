/*
 * Checked IOException subtype for failed request results, built from either a cause or a message.
 */
package com.pellavia.www.company.mllx.api.error;

import java.io.IOException;

/**
 * @Description: 通用请求类返回异常
 */
public class TestException extends IOException {

    public TestException(Throwable cause) {
        super(cause);
    }

    public TestException(String message) {
        super(message);
    }

}
