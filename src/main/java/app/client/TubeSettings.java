/*
 * Provides protocol settings backed by a private SharedPreferences file opened from the given
 * context, and holds a Gson instance.
 */
package app.client;

import app.model.ProtocolSettings;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class TubeSettings implements ProtocolSettings {

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public TubeSettings(Context context){
        prefs = context.getSharedPreferences("com.northghost.caketube.prefs",
                Context.MODE_PRIVATE);
    }
}
