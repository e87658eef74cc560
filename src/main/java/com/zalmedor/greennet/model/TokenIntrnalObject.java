package com.zalmedor.greennet.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped holder of a single expire string.
 */
public class TokenIntrnalObject {
    @SerializedName("expire")
    String expire;
}
