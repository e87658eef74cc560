/*
 * Each createConfig call builds a new ConfigMessage2 with mode 4 and returns it as an
 * already-completed result.
 */
package unnamed;

public final class ConfigProvider implements ConfigSource {
    @Override
    public final PendingResult createConfig() {
        ConfigMessage2Builder factory = ConfigMessage2.newBuilder();
        factory.setMode(4);
        return CompletedResults.of((ConfigMessage2) factory.build());
    }
}
