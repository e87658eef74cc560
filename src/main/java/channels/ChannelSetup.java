package channels;

/**
 * Runs before a notification channel is made. There is nothing to prepare: the channel classes
 * are those of the platform, loaded on first use.
 */
public final class ChannelSetup {
    private ChannelSetup() {
    }

    public static void init() {
    }
}
