package xray;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Xray/V2Ray library's config store (not served): the imported configs, by guid.
 */
public final class ConfigStorage {
    public static final ConfigStorage INSTANCE = new ConfigStorage();

    private final Map<String, String> configs = new LinkedHashMap<>();

    private ConfigStorage() {
    }

    synchronized void putConfig(String guid, String config) {
        configs.put(guid, config);
    }

    synchronized String getConfig(String guid) {
        return configs.get(guid);
    }

    public synchronized void removeConfig(String guid) {
        configs.remove(guid);
    }

    synchronized void clear() {
        configs.clear();
    }
}
