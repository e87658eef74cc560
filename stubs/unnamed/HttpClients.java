// Stands in for the shared okhttp3.OkHttpClient (shared()); newBuilder() starts from its settings.
package unnamed;

import okhttp3.OkHttpClient;

public final class HttpClients {
    private static final HttpClients SHARED = new HttpClients(new OkHttpClient());

    public final OkHttpClient client;

    private HttpClients(OkHttpClient client) {
        this.client = client;
    }

    public static HttpClients shared() {
        return SHARED;
    }

    public HttpClientBuilder newBuilder() {
        return new HttpClientBuilder(client);
    }
}
