package com.zalmedor.greennet.model;

import I2.c_2;

import java.util.List;

/**
 * JSON-mapped root with endpoints and providers. editionCode has no JSON mapping.
 */
public class Maze {
    @c_2("endpoints")
    List<Endpoint> endpointsList;
    @c_2("providers")
    List<Provider> providersList;
    int editionCode;

    public int getEditionCode() {
        return editionCode;
    }

    public List getEndpoints() {
        return endpointsList;
    }

    public List getProviders() {
        return providersList;
    }
}
