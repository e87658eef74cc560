/*
 * Writes two stored values into a target whose type depends on `mode`. Mode 0 treats the target as
 * a `Bundle` and stores the string form of each non-null JSON object. Any other mode treats it as
 * a `JSONObject` and puts both values, as strings, into a child object.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignalWriter implements SignalSink {
    /**
     * Any value other than 0 takes the JSON path, where both stored values must be Strings.
     */
    public final byte mode;
    public final Object firstValue;
    public final Object secondValue;

    public SignalWriter(Object firstValue, Object secondValue, byte mode) {
        this.mode = mode;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void write(Object target) {
        byte b = this.mode;
        Object second = this.secondValue;
        Object first = this.firstValue;
        switch (b) {
            case 0:
                JSONObject firstSignal = (JSONObject) first;
                BaseBundle baseBundle = (Bundle) target;
                if (firstSignal != null) {
                    baseBundle.putString("", firstSignal.toString());
                }
                JSONObject secondSignal = (JSONObject) second;
                if (secondSignal != null) {
                    baseBundle.putString("", secondSignal.toString());
                }
                break;
            default:
                JSONObject json = (JSONObject) target;
                try {
                    JSONObject child = Objects2.childObject("", json);
                    child.put("doritos", (String) first);
                    child.put("doritos_v2", (String) second);
                    break;
                } catch (JSONException e) {
                    AdsLogger.error("Failed putting doritos string.");
                    break;
                }

        }
    }
}
