/*
 * Immutable client configuration: the constructor stores each of its eight arguments in a final
 * field, so nothing changes after construction. ClientConfigBuilder produces it as the Client that
 * ClientBuilder keeps.
 */
package app.model;

// All configuration for client
public class ClientConfig implements Client {
    private final String appVersion;
    private final String deviceId;
    private final SessionValidator validator;
    private final ProtocolSettings protocol;
    private final Storage storage;
    private final ClientInfo clientInfo;
    private final boolean verbose;
    private final NetworkLayer network;

    /**
     * No argument is checked, so nulls are kept as given. The parameter order differs from the
     * field order, so callers must follow this signature.
     */
    public ClientConfig(final NetworkLayer network, final Storage storage,
                        final ClientInfo clientInfo, final SessionValidator validator,
                        final ProtocolSettings protocol, final String appVersion,
                        final String deviceId, final boolean verbose) {

        this.network = network;
        this.storage = storage;
        this.clientInfo = clientInfo;
        this.validator = validator;
        this.protocol = protocol;
        this.appVersion = appVersion;
        this.deviceId = deviceId;
        this.verbose = verbose;
    }
}
