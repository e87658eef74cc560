package com.zalmedor.greennet.model;

import I2.c_2;

/**
 * JSON-mapped nested object holding only the expiry string.
 */
public class TokenIntrnalObject {
    @c_2("expire")
    String expire;
}
