/*
 * Protocol-buffer style configuration for a transport: flags, timeouts, batch sizes, retry and
 * proxy settings, many with non-zero defaults that a fresh instance reports until changed. Each
 * setter stores its value and ORs its own bit into presenceBits, which separates an explicitly set
 * value from a default. Period and backoff fields are stored in shifted form and decoded by their
 * getters with fallbacks. Builders start from the shared default instance registered at class
 * load, and dynamicMethod supplies new instances, builders and schema info.
 */
package unnamed;

public final class TransportConfig extends ProtoMessage {
    private static final TransportConfig defaultInstance = new TransportConfig();
    private boolean gzip;
    private boolean secure;
    private boolean strict;
    // Bit set recording which fields were explicitly assigned.
    private int presenceBits;
    private int minPeriod;
    private boolean bypassCache;
    private boolean logEvents;
    private int backoffType;
    private RetryPolicy retryPolicy;
    private boolean active;
    private ProxySettings proxy;
    /**
     * These initial values apply to every new instance, including defaultInstance, and are what
     * the getters return until a setter runs; maxPeriod is kept in the shifted form that
     * setMaxPeriod writes.
     */
    private int maxPeriod = 1;
    private boolean enabled = true;
    private String host = "unknown_host";
    private boolean reportsEnabled = true;
    private long connectTimeout = 100L;
    private long readTimeout = 2000L;
    private long minBatch = 10L;
    private long maxBatch = 100L;
    private long sampleWindow = 20000L;
    private String endpoint = "";
    private String region = "";
    private long pollInterval = 500L;
    private long batchTimeout = 3000L;
    // Referenced by name from the message schema.
    private boolean zzz = true;
    private boolean cacheEnabled = true;
    private boolean verbose = true;
    private boolean offlineMode = true;
    private boolean debugLogs = true;

    /**
     * Builders start from the shared default instance and its field defaults; the cast expects
     * createBuilder to yield a TransportConfigBuilder.
     */
    public static TransportConfigBuilder newBuilder() {
        return (TransportConfigBuilder) TransportConfig.defaultInstance.createBuilder();
    }

    public final void setBypassCache(final boolean bypassCache) {
        this.presenceBits |= 0x8;
        this.bypassCache = bypassCache;
    }

    public final void setLogEvents(final boolean logEvents) {
        this.presenceBits |= 0x10;
        this.logEvents = logEvents;
    }

    public final void setHost(final String host) {
        // Null is refused before the presence bit is touched, so a failed call leaves both host
        // and bit 0x20 unchanged.
        if (host == null) {
            throw new NullPointerException();
        }
        this.presenceBits |= 0x20;
        this.host = host;
    }

    public final void setRetryPolicy(final RetryPolicy retryPolicy) {
        // No null check here; a stored null reads back through getRetryPolicy as RetryPolicy's
        // default instance.
        this.retryPolicy = retryPolicy;
        this.presenceBits |= 0x100;
    }

    public final void setConnectTimeout(final long connectTimeout) {
        this.presenceBits |= 0x400;
        this.connectTimeout = connectTimeout;
    }

    public final void setReadTimeout(final long readTimeout) {
        this.presenceBits |= 0x800;
        this.readTimeout = readTimeout;
    }

    public final void setProxy(final ProxySettings proxy) {
        this.proxy = proxy;
        this.presenceBits |= 0x1000;
    }

    public final void setBatchTimeout(final long batchTimeout) {
        this.presenceBits |= 0x80000;
        this.batchTimeout = batchTimeout;
    }

    public final void setCompress(final boolean compress) {
        this.presenceBits |= 0x100000;
        // Bit 0x100000 tracks the compress flag, which is held in field zzz and read back by
        // isCompress.
        this.zzz = compress;
    }

    public final void setOfflineMode(final boolean offlineMode) {
        this.presenceBits |= 0x1000000;
        this.offlineMode = offlineMode;
    }

    public final void setDebugLogs(final boolean debugLogs) {
        this.presenceBits |= 0x2000000;
        this.debugLogs = debugLogs;
    }

    public final int getMinPeriod() {
        // The stored value is what setMinPeriod wrote, one less than its argument; whatever
        // enumNumber returns, 0 is replaced by 1.
        final int h = ProtoInternal.enumNumber(this.minPeriod);
        return (h == 0) ? 1 : h;
    }

    public final int getMaxPeriod() {
        // Same decoding as getMinPeriod, but a 0 result falls back to 2 instead of 1.
        final int h = ProtoInternal.enumNumber(this.maxPeriod);
        return (h == 0) ? 2 : h;
    }

    // Maps the stored backoff type to its enum number; unknown values fall back to 1.
    public final int getBackoffSteps() {
        final int n;
        // Example: backoffType 3 returns 5; after resetBackoffType stores 1 the result is 3; a
        // value of 7 or any negative value reaches the default and returns 1.
        switch (this.backoffType) {
            case 0: {
                n = 2;
                break;
            }
            case 1: {
                n = 3;
                break;
            }
            case 2: {
                n = 4;
                break;
            }
            case 3: {
                n = 5;
                break;
            }
            case 4: {
                n = 6;
                break;
            }
            case 5: {
                n = 7;
                break;
            }
            case 6: {
                n = 8;
                break;
            }
            default: {
                n = 0;
                break;
            }
        }
        return (n == 0) ? 1 : n;
    }

    public final void setMinPeriod(final int minPeriod) {
        // Stored as the argument minus one, so passing 1 leaves the field at 0, the same as a
        // never-set instance, and only bit 0x1 shows that it was assigned.
        this.minPeriod = minPeriod - 1;
        this.presenceBits |= 0x1;
    }

    public final void setMaxPeriod(final int maxPeriod) {
        // Also stored minus one; the field's initial value of 1 matches what setMaxPeriod(2) would
        // store.
        this.maxPeriod = maxPeriod - 1;
        this.presenceBits |= 0x2;
    }

    public final void resetBackoffType() {
        // Writes the raw stored value 1, which getBackoffSteps decodes to 3, and marks bit 0x40.
        this.backoffType = 1;
        this.presenceBits |= 0x40;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isBypassCache() {
        return this.bypassCache;
    }

    public final boolean isLogEvents() {
        return this.logEvents;
    }

    public final String getHost() {
        return this.host;
    }

    public final boolean isReportsEnabled() {
        return this.reportsEnabled;
    }

    public final RetryPolicy getRetryPolicy() {
        // Null means the field was never assigned or was assigned null; in both cases callers
        // receive RetryPolicy's default instance.
        return (this.retryPolicy == null) ? RetryPolicy.getDefaultInstance() : this.retryPolicy;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final long getConnectTimeout() {
        return this.connectTimeout;
    }

    public final long getReadTimeout() {
        return this.readTimeout;
    }

    public final ProxySettings getProxy() {
        return (this.proxy == null) ? ProxySettings.getDefaultInstance() : this.proxy;
    }

    public final long getMinBatch() {
        return this.minBatch;
    }

    public final long getMaxBatch() {
        return this.maxBatch;
    }

    public final long getSampleWindow() {
        return this.sampleWindow;
    }

    public final String getEndpoint() {
        return this.endpoint;
    }

    public final String getRegion() {
        return this.region;
    }

    public final long getPollInterval() {
        return this.pollInterval;
    }

    public final long getBatchTimeout() {
        return this.batchTimeout;
    }

    public final boolean isCompress() {
        return this.zzz;
    }

    public final boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public final boolean isGzip() {
        return this.gzip;
    }

    public final boolean isOfflineMode() {
        return this.offlineMode;
    }

    public final boolean isDebugLogs() {
        return this.debugLogs;
    }

    public final boolean isSecure() {
        return this.secure;
    }

    public final boolean isStrict() {
        return this.strict;
    }

    public final void setEnabled(final boolean enabled) {
        // Bit 0x4; enabled starts true, so setEnabled(true) leaves the value unchanged and only
        // the presence bit shows the call.
        this.presenceBits |= 0x4;
        this.enabled = enabled;
    }

    @Override
    public final Object dynamicMethod(final int n, final ProtoMessage message) {
        // ProtoMethod.ordinalOf maps the request number first; ordinal 3 gives a fresh instance, 4
        // a builder wrapping the default instance, 2 the schema, and anything else null.
        switch (ProtoMethod.ordinalOf(n)) {
            case 3: {
                return new TransportConfig();
            }
            case 4: {
                return new TransportConfigBuilder(TransportConfig.defaultInstance);
            }
            case 2: {
                // The single ValueVerifier instance is placed at two positions in the schema
                // objects, and the entry zzz names the compress field for the runtime.
                final ValueVerifier verifier = ValueVerifier.INSTANCE;
                return new RawSchemaInfo(TransportConfig.defaultInstance, "", new Object[] { "", "", verifier, "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "zzz", "", "", "", "", "", verifier, "", "", "", "",
                        "", "", "" });
            }
            default: {
                return null;
            }
        }
    }

    static {
        // Runs once when the class initializes, so the default instance is registered before
        // newBuilder or any other static use of the class.
        ProtoMessage.registerDefaultInstance(TransportConfig.class, TransportConfig.defaultInstance);
    }
}
