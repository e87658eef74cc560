package com.zalmedor.greennet.model;

import I2.c_2;

/**
 * JSON-mapped response envelope: a message "m" and data "d".
 */
public class TokenResp {
    @c_2("m")
    String message;
    @c_2("d")
    TokenContainer tokenContainer;

    public String getMessage() {
        return message;
    }

    public TokenContainer getTokenContainer() {
        return tokenContainer;
    }
}
