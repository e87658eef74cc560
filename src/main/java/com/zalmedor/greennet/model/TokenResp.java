package com.zalmedor.greennet.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped reply envelope: m carries the status message and d the token container.
 */
public class TokenResp {
    @SerializedName("m")
    String message;
    @SerializedName("d")
    TokenContainer tokenContainer;

    public String getMessage() {
        return message;
    }

    public TokenContainer getTokenContainer() {
        return tokenContainer;
    }
}
