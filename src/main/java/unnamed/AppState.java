package unnamed;

/**
 * The location picker's names for the app's services (AppServices): the server store (the groups of GroupRepository
 * with the premium state), the latency tracker of the locations and the preferences store.
 */
public final class AppState {
    /** Latencies of the locations; it probes through AppServices.endpointProbe. */
    public static LatencyTracker latency = new LatencyTracker();

    private static ServerStore servers;

    private AppState() {
    }

    /** The store over the current GroupRepository and BillingManager (made again when either was replaced). */
    public static synchronized ServerStore servers() {
        GroupRepository repository = AppServices.groupRepository();
        BillingManager billing = AppServices.billingManager();
        if (servers == null || servers.state.repository != repository || servers.billing != billing) {
            servers = new ServerStore(repository, billing);
        }
        return servers;
    }

    public static AppStateHolder preferences() {
        return AppServices.prefsStore();
    }
}
