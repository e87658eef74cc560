/*
 * Builds and publishes one shared client configuration. newBuilder creates a ClientBuilder and
 * returns a Setup bound to it, and Setup's setters write straight into that builder's fields.
 * Setup.build then runs initialize, which sets debug flags, creates the token validator and
 * settings store from the Application, and assembles the Client through ClientConfigBuilder.
 * Finally it stores the builder in ClientHolder. Carrier id and base URL must be set before build,
 * or ClientInfo's builder throws IllegalArgumentException.
 */
package app.client;

import app.model.Client;
import app.model.ClientConfigBuilder;
import app.model.ClientInfo;
import app.model.NetworkLayer;
import app.model.SessionValidator;

import android.app.Application;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClientBuilder {

    private String baseUrl;
    private String carrierId;
    private TubeSettings settings;
    private SessionValidator validator;
    private boolean debugMode = false;
    private boolean secure = false;
    private Client client;
    private Application application;

    private boolean enabled = true;

    private NetworkLayer network;

    private int maxRetries = 2;
    private int timeoutSeconds = 15;
    private Map extras = new ConcurrentHashMap();

    /**
     * Private, so instances come only from newBuilder, always paired with a Setup.
     */
    private ClientBuilder() {

    }

    /**
     * Runs once per Setup.build call; debugMode is never changed by Setup, so it is always false
     * here.
     */
    private void initialize(){
        DebugFlags.setCallback(null);
        DebugFlags.setDebugMode(debugMode);
        // The validator and settings must exist before buildClient, which passes both into the
        // config.
        validator = new TokenValidator(application);
        settings = new TubeSettings(application);
        buildClient();
    }

    public static Setup newBuilder(Application application){
        ClientBuilder clientBuilder = new ClientBuilder();
        return clientBuilder.new Setup(application);
    }

    /**
     * Setup has no setters for enabled and network, so they reach the config as true and null.
     */
    void buildClient(){
        client = new ClientConfigBuilder()
                .setValidator(validator)
                .setSecure(secure)
                .setStorage(settings)
                .setEnabled(enabled)
                .setNetwork(network)
                .setClientInfo(ClientInfo.builder().
                        setBaseUrl(baseUrl)
                        .setCarrierId(carrierId)
                        .build())
                .build();
    }

    /**
     * Only works after build: validator stays null until initialize runs, so an earlier call
     * throws NullPointerException.
     */
    public boolean isValid(){
        return validator.isValid();
    }

    /**
     * Inner class, so each Setup writes into the ClientBuilder that created it rather than into a
     * copy.
     */
    public class Setup {

        public Setup(Application application) {
            ClientBuilder.this.application = application;
        }

        public ClientBuilder build() {
            initialize();
            // Each build replaces the shared instance, so the last builder built wins.
            ClientHolder.instance = ClientBuilder.this;
            return ClientHolder.instance;
        }

        public Setup setCarrierId(String carrierId) {
            ClientBuilder.this.carrierId = carrierId;
            return this;
        }

        public Setup setSecure(boolean isSecure) {
            ClientBuilder.this.secure = isSecure;
            return this;
        }

        public Setup setBaseUrl(String baseUrl) {
            ClientBuilder.this.baseUrl = baseUrl;
            return this;
        }
    }
}
