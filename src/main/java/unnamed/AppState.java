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

    // The layout keys ComposeRenderLambda reads under this name: the ComposeUiNode setters and alignments of mz0.
    public static final l90 SET_PROVIDER = mz0.T;
    public static final l90 SET_STATE = mz0.S;
    public static final l90 SET_INDEX = mz0.U;
    public static final l90 SET_MODIFIER = mz0.R;
    public static final dy ALIGNMENT = mz0.E;
    public static final cy ALIGN_START = mz0.G;
    public static final cy ALIGN_CENTER = mz0.H;
    public static final ey TOP_START = mz0.y;
    public static final ey BOX_CENTER = mz0.u;
}
