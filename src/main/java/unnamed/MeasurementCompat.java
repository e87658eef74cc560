/*
 * Passes a MeasurementManager unchanged to the MeasurementSupport constructor.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementCompat extends MeasurementSupport {
    public MeasurementCompat(MeasurementManager mesurementManager) {
        super(mesurementManager);
    }
}
