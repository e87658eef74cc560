package com.zalmedor.greennet.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped token string together with its full Token record.
 */
public class TokenContainer {
    @SerializedName("token")
    String token;
    @SerializedName("tokenObject")
    Token tokenObject;

    public String getToken() {
        return token;
    }

    public Token getTokenObject() {
        return tokenObject;
    }
}
