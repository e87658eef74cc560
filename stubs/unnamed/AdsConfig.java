// Stands in for the Google Mobile Ads client flags as CommonUtils reads them (instance.flags): the flag store's values.
package unnamed;

import java.util.Map;

public final class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();

    public final Map<Object, Object> flags = FlagStore.instance.values;

    private AdsConfig() {
    }
}
