/*
 * Captures eleven values at construction and, when j is called, passes them together with the
 * incoming first argument to ServiceContent.render, then returns hv3.a. The flags have bit 0 set
 * before ProtoInternal.updateFlags processes them, so each render is given flags | 1.
 */
package unnamed;

/**
 * Lambda that calls {@link ServiceContent#render} with the captured arguments.
 */
public final class ServiceCall implements f71 {
    public final ContentState context;
    public final r61 config;
    public final v32 settings;
    public final SessionState session;
    public final StoreState store;
    public final f71 next;
    public final CompatHelper policy;
    public final boolean keepAlive;
    public final CacheHolder scope;
    public final int flags;
    public final short retryCount;

    public ServiceCall(ContentState context, r61 config, v32 settings, SessionState session, StoreState store, f71 next, CompatHelper policy, boolean keepAlive, CacheHolder scope, int flags, int retryCount) {
        this.context = context;
        this.config = config;
        this.settings = settings;
        this.session = session;
        this.store = store;
        this.next = next;
        this.policy = policy;
        this.keepAlive = keepAlive;
        this.scope = scope;
        this.flags = flags;
        // Stored as a short, so values outside -32768..32767 wrap; for example, 40000 becomes
        // -25536.
        this.retryCount = (short) retryCount;
    }

    @Override
    public final Object j(Object first, Object second) {
        y71 composer = (y71) first;
        ((Integer) second).intValue();
        ServiceContent.render(this.context, this.config, this.settings, this.session, this.store, this.next, this.policy, this.keepAlive, this.scope, composer, ProtoInternal.updateFlags(this.flags | 1), this.retryCount);
        return hv3.a;
    }
}
