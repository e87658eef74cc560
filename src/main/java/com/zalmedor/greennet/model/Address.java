package com.zalmedor.greennet.model;

import I2.c_2;

/**
 * JSON-mapped address entry with its code.
 */
public class Address {
    @c_2("address")
    String address;
    @c_2("code")
    String code;

    public String getAddress() {
        return address;
    }

    public String getCode() {
        return code;
    }
}
