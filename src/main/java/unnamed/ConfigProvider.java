package unnamed;

public final class ConfigProvider implements ConfigSource {
    @Override
    public final PendingResult createConfig() {
        ConfigMessageBuilder factory = ConfigMessage.newBuilder();
        factory.setMode(4);
        return CompletedResults.of((ConfigMessage) factory.build());
    }
}
