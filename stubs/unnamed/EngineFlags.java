// Stands in for the Google Mobile Ads engine flags (whether engine loads are reported; off by default).
package unnamed;

import java.util.function.Supplier;

public final class EngineFlags {
    public static final Supplier<Boolean> reportLoads = () -> Boolean.FALSE;

    private EngineFlags() {
    }
}
