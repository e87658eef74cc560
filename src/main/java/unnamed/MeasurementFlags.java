/*
 * Declares a boolean flag from FlagFactory under the given name, defaulting to false.
 */
package unnamed;

public final class MeasurementFlags {
    public static final Flag fixServiceRequestOrdering = FlagFactory.factory.getBoolean(
            "measurement.set_default_event_parameters.fix_service_request_ordering",
            false
    );
}
