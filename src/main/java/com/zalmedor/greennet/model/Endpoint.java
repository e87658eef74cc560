package com.zalmedor.greennet.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped service name with its list of Address entries; only the addresses are exposed.
 */
public class Endpoint {
    @SerializedName("addresses")
    List<Address> addresses;
    @SerializedName("serviceName")
    String serviceName;

    public List getAddresses() {
        return addresses;
    }

}
