package com.zalmedor.greennet.model;

import I2.c_2;

import java.util.List;

/**
 * JSON-mapped endpoint: a service name and its addresses.
 */
public class Endpoint {
    @c_2("addresses")
    List<Address> addresses;
    @c_2("serviceName")
    String serviceName;

    public List getAddresses() {
        return addresses;
    }

}
