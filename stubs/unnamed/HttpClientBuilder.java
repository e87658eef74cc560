// Stands in for okhttp3.OkHttpClient.Builder with the fields the decompiled callers set directly; HttpClient
// builds the real OkHttpClient from them.
package unnamed;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.internal.connection.RouteDatabase;

public final class HttpClientBuilder {
    private final OkHttpClient.Builder delegate;
    public Proxy proxy;
    /** The routes learned so far (OkHttp's internal field); null makes the client start a new one. */
    public RouteDatabase routeDatabase;
    public int connectTimeoutMillis;
    public int readTimeoutMillis;
    public int writeTimeoutMillis;
    public int callTimeoutMillis;
    public boolean retryOnConnectionFailure;

    /** A builder with OkHttp's defaults: no proxy, 10 s connect/read/write timeouts, no call timeout, retries. */
    public HttpClientBuilder() {
        this.delegate = new OkHttpClient.Builder();
        this.connectTimeoutMillis = 10_000;
        this.readTimeoutMillis = 10_000;
        this.writeTimeoutMillis = 10_000;
        this.retryOnConnectionFailure = true;
    }

    /** A builder holding the settings of client (OkHttpClient.newBuilder()). */
    public HttpClientBuilder(OkHttpClient client) {
        this.delegate = client.newBuilder();
        this.proxy = client.proxy();
        this.routeDatabase = client.getRouteDatabase();
        this.connectTimeoutMillis = client.connectTimeoutMillis();
        this.readTimeoutMillis = client.readTimeoutMillis();
        this.writeTimeoutMillis = client.writeTimeoutMillis();
        this.callTimeoutMillis = client.callTimeoutMillis();
        this.retryOnConnectionFailure = client.retryOnConnectionFailure();
    }

    public HttpClientBuilder readTimeout(long seconds) {
        this.readTimeoutMillis = Durations.toTimeoutMillis(seconds);
        return this;
    }

    public HttpClientBuilder callTimeout(long seconds) {
        this.callTimeoutMillis = Durations.toTimeoutMillis(seconds);
        return this;
    }

    /** The OkHttp builder with these settings. */
    OkHttpClient.Builder toOkHttp() {
        delegate.proxy(proxy).setRouteDatabase$okhttp(routeDatabase);
        return delegate
                .connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS)
                .callTimeout(callTimeoutMillis, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(retryOnConnectionFailure);
    }
}
