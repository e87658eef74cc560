/*
 * Storage implementation that holds a Gson instance and takes no constructor arguments.
 */
package app.model;

import com.google.gson.Gson;

public class JsonSettings implements Storage {

    private final Gson gson = new Gson();

    public JsonSettings(){

    }
}
