package com.zalmedor.greennet.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped token record with dates kept as raw strings under start and expire; obj holds a
 * nested expire value. Only the expire string and id are exposed.
 */
public class Token {
    @SerializedName("device_num")
    int deviceNum;
    @SerializedName("start")
    String startDateStr;
    @SerializedName("expire")
    String expireDateStr;
    @SerializedName("token")
    String token;
    @SerializedName("success")
    boolean success;
    @SerializedName("id")
    int id;
    @SerializedName("user_id")
    String userId;
    @SerializedName("os_id")
    String osId;
    @SerializedName("days")
    int days;
    @SerializedName("obj")
    TokenIntrnalObject tokenInternalObj;

    public String getExpireDate() {
        return expireDateStr;
    }

    public int getId() {
        return id;
    }
}
