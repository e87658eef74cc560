/*
 * Collects the session validator, protocol settings, network layer and client info through chained
 * setters, each returning the same builder, and passes them to a new ClientConfig when build is
 * called.
 */
package app.model;

// builds a ClientConfig
public class ClientConfigBuilder {
    private SessionValidator validator;
    private ProtocolSettings protocol;
    private NetworkLayer network;
    private ClientInfo clientInfo;

    public ClientConfigBuilder setValidator(SessionValidator validator) {
        this.validator = validator;
        return this;
    }

    // ClientConfig has no field for the secure and enabled flags.
    public ClientConfigBuilder setSecure(boolean secure) {
        return this;
    }

    public ClientConfigBuilder setStorage(ProtocolSettings protocol) {
        this.protocol = protocol;
        return this;
    }

    public ClientConfigBuilder setEnabled(boolean enabled) {
        return this;
    }

    public ClientConfigBuilder setNetwork(NetworkLayer network) {
        this.network = network;
        return this;
    }

    public ClientConfigBuilder setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
        return this;
    }

    /**
     * Each call creates a new ClientConfig from the fields as they stand now, so a setter that was
     * never called leaves null for its part; the other constructor parameters always get null,
     * null, null and false.
     */
    public ClientConfig build() {
        return new ClientConfig(network, null, clientInfo, validator, protocol, null, null, false);
    }
}
