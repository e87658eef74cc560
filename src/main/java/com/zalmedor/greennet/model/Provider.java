package com.zalmedor.greennet.model;

import I2.c_2;

import java.util.List;

/**
 * JSON-mapped provider: a service name and its addresses.
 */
public class Provider {
    @c_2("serviceName")
    String serviceName;
    @c_2("addresses")
    List<Address> addresses;

    public List getAddresses() {
        return addresses;
    }

    public String getServiceName() {
        return serviceName;
    }
}
