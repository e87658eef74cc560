// Stands in for okhttp3.OkHttpClient made from an HttpClientBuilder; it is the real client.
package unnamed;

import okhttp3.OkHttpClient;

public final class HttpClient extends OkHttpClient {
    public HttpClient(HttpClientBuilder builder) {
        super(builder.toOkHttp());
    }
}
