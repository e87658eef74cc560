package com.zalmedor.greennet.model;

import I2.c_2;

/**
 * JSON-mapped token details. Dates are kept as the raw strings received.
 */
public class Token {
    @c_2("device_num")
    int deviceNum;
    @c_2("start")
    String startDateStr;
    @c_2("expire")
    String expireDateStr;
    @c_2("token")
    String token;
    @c_2("success")
    boolean success;
    @c_2("id")
    int id;
    @c_2("user_id")
    String userId;
    @c_2("os_id")
    String osId;
    @c_2("days")
    int days;
    @c_2("obj")
    TokenIntrnalObject tokenInternalObj;

    public String getExpireDate() {
        return expireDateStr;
    }

    public int getId() {
        return id;
    }
}
