package com.zalmedor.greennet.model;

import I2.c_2;

/**
 * JSON-mapped pair of a raw token and its parsed details.
 */
public class TokenContainer {
    @c_2("token")
    String token;
    @c_2("tokenObject")
    Token tokenObject;

    public String getToken() {
        return token;
    }

    public Token getTokenObject() {
        return tokenObject;
    }
}
