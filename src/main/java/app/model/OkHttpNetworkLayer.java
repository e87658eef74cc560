/*
 * Wraps one OkHttpClient built from constructor options. The constructor parses the base URL and
 * calls rebuild, which picks one of two build paths by the trustAllCerts flag. Both paths apply
 * the same settings: certificate pins, proxy, logging interceptor, retry and redirect flags, and
 * event listener. Each then calls the overridable configure hook last, so a subclass's changes
 * take precedence over these settings. Calling rebuild again replaces the client field.
 */
package app.model;

import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import android.util.Log;

import java.net.Proxy;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class OkHttpNetworkLayer implements NetworkLayer {

    private OkHttpClient client;
    private final HttpUrl baseUrl;
    /**
     * Maps each host pattern to a Set of pin strings; any other shape fails with
     * ClassCastException while the client is built.
     */
    private final Map certificatePins;
    private final boolean trustAllCerts;
    private final boolean retryOnFailure;
    private final boolean followRedirects;
    /**
     * Proxy and event listener start null and are applied only when non-null at build time.
     */
    private Proxy proxy;
    private okhttp3.EventListener eventListener;
    private boolean logging;

    public OkHttpNetworkLayer(String baseUrl, boolean logging, boolean followRedirects, Map certificatePins, boolean trustAllCerts, boolean retryOnFailure) {
        // HttpUrl.get throws IllegalArgumentException for text that is not a valid http or https
        // URL, so construction fails before any client is built.
        this.baseUrl = HttpUrl.get(baseUrl);
        this.logging = logging;
        this.followRedirects = followRedirects;
        this.certificatePins = certificatePins;
        this.trustAllCerts = trustAllCerts;
        this.retryOnFailure = retryOnFailure;
        // Because rebuild runs inside the constructor, a subclass's configure override executes
        // before that subclass's own field initializers have run.
        this.rebuild();
    }

    private void buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Null and empty maps both skip pinning. For example, one host key with a set of two pins
        // adds two pinner entries for that host.
        if (this.certificatePins != null && !this.certificatePins.isEmpty()) {
            okhttp3.CertificatePinner.Builder pinnerBuilder = new okhttp3.CertificatePinner.Builder();
            Iterator keyIterator = this.certificatePins.keySet().iterator();

            while(keyIterator.hasNext()) {
                String key = (String)keyIterator.next();
                Iterator valueIterator = ((Set)this.certificatePins.get(key)).iterator();

                while(valueIterator.hasNext()) {
                    String value = (String)valueIterator.next();
                    pinnerBuilder.add(key, value);
                }
            }

            builder.certificatePinner(pinnerBuilder.build());
        }

        if (this.proxy != null) {
            builder.proxy(this.proxy);
        }

        if (this.logging) {
            builder.addInterceptor(new OkHttpNetworkLayer.LoggingInterceptor());
        }

        // Applied on every build, so these flags always reflect the constructor values.
        builder.retryOnConnectionFailure(this.retryOnFailure);
        builder.followRedirects(this.followRedirects);
        if (this.eventListener != null) {
            builder.eventListener(this.eventListener);
        }

        // Runs after all built-in settings, so it can replace any of them before build.
        this.configure(builder);
        this.client = builder.build();
    }

    // uses the platform's default certificate and host name checks
    private void buildTrustAllClient() {


        try {
            // Initialising with a null KeyStore makes the factory load the platform's default
            // trust store.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // Takes the first X509TrustManager only; OkHttp needs that type alongside the socket
            // factory.
            for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // The SSL context uses that single trust manager with a fresh SecureRandom, and the
            // same manager is passed to OkHttp.
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.sslSocketFactory(sslSocketFactory, trustManager);
            // The configured pins hold on this path as well.
            if (this.certificatePins != null && !this.certificatePins.isEmpty()) {
                okhttp3.CertificatePinner.Builder pinnerBuilder = new okhttp3.CertificatePinner.Builder();
                for (Object key : this.certificatePins.keySet()) {
                    for (Object value : (Set) this.certificatePins.get(key)) {
                        pinnerBuilder.add((String) key, (String) value);
                    }
                }
                clientBuilder.certificatePinner(pinnerBuilder.build());
            }
            if (this.proxy != null) {
                clientBuilder.proxy(this.proxy);
            }

            clientBuilder.retryOnConnectionFailure(this.retryOnFailure);
            clientBuilder.followRedirects(this.followRedirects);
            if (this.logging) {
                clientBuilder.addInterceptor(new OkHttpNetworkLayer.LoggingInterceptor());
            }

            if (this.eventListener != null) {
                clientBuilder.eventListener(this.eventListener);
            }

            this.configure(clientBuilder);
            this.client = clientBuilder.build();

        } catch (Exception e) {
            // Every failure is wrapped here, including a missing trust manager, so callers see a
            // RuntimeException whose cause holds the original error.
            throw new RuntimeException(e);
        }
    }

    /**
     * Rebuilds from the current field values, so a proxy or listener set after construction takes
     * effect only after this is called.
     */
    public void rebuild() {
        if (this.trustAllCerts) {
            this.buildTrustAllClient();
        } else {
            this.buildClient();
        }

    }

    /**
     * Empty hook for subclasses; it receives the builder after all other settings are applied.
     */
    protected void configure(OkHttpClient.Builder builder) {
    }

    /**
     * Convenience form: redirects off, default certificate path, and retry on connection failure
     * on.
     */
    public OkHttpNetworkLayer(String baseUrl, boolean logging, Map certificatePins) {
        this(baseUrl, logging, false, certificatePins, false, true);
    }

    /**
     * Added with addInterceptor, so it wraps the whole call, and the timing includes any redirects
     * or retries OkHttp performs inside it.
     */
    private final class LoggingInterceptor implements Interceptor {
        private LoggingInterceptor() {
        }

        public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
            Request request = chain.request();
            // nanoTime measures elapsed time and is unaffected by wall-clock changes.
            long t1 = System.nanoTime();
            Log.d("api.OkHttpNetworkLayer", String.format("Requesting %s", request.url().redact()));
            Response response = chain.proceed(request);
            long t2 = System.nanoTime();
            // Elapsed nanoseconds divided by one million give milliseconds; for example, 1,500,000
            // ns prints as 1.5ms. The response's request URL may differ from the first one after a
            // redirect.
            Log.d("api.OkHttpNetworkLayer", String.format("Response received for %s in %.1fms code: %s", response.request().url(), (double)(t2 - t1) / 1000000.0, response.code()));
            return response;
        }
    }
}
