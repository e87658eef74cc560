/*
 * Gson-mapped pair of an address string and a code, both read-only through getters.
 */
package com.zalmedor.greennet.model;

import com.google.gson.annotations.SerializedName;

public class Address {
    @SerializedName("address")
    String address;
    @SerializedName("code")
    String code;

    public String getAddress() {
        return address;
    }

    public String getCode() {
        return code;
    }
}
