/*
 * An abstract v_2 subclass that passes its request code up to v_2. Subclasses answer hasFeature
 * and getFeatures for a given l_2 connection.
 */
package play.connection;

import com.google.android.gms.common.api.internal.l_2;
import com.google.android.gms.common.api.internal.v_2;

import gms.ApiFeature;

public abstract class FeatureApiCall extends v_2 {
    public FeatureApiCall(int requestCode) {
        super(requestCode);
    }

    public abstract boolean hasFeature(l_2 connection);

    public abstract ApiFeature[] getFeatures(l_2 connection);
}
