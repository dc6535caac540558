/*
 * IOException subtype that carries only a message, with the error code 10003 exposed as a public
 * constant beside it.
 */
package com.pellavia.www.company.mllx.api.error;

import java.io.IOException;

/**
 * @Description: 自定义异常
 */
public class TokenExpiredException extends IOException {

    public static final int TOKEN_ERROR_CODE = 10003; //token失效错误

    public TokenExpiredException(String message) {
        super(message);
    }
}
