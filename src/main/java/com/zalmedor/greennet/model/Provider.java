package com.zalmedor.greennet.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped service name with its list of Address entries, both exposed through getters.
 */
public class Provider {
    @SerializedName("serviceName")
    String serviceName;
    @SerializedName("addresses")
    List<Address> addresses;

    public List getAddresses() {
        return addresses;
    }

    public String getServiceName() {
        return serviceName;
    }
}
