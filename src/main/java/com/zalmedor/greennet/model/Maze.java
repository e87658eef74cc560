package com.zalmedor.greennet.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped lists of endpoints and providers. editionCode has no SerializedName, so Gson matches
 * it by its field name.
 */
public class Maze {
    @SerializedName("endpoints")
    List<Endpoint> endpointsList;
    @SerializedName("providers")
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
