package app.model;

import V4.B_2;
import V4.u_2;
import V4.v_2;
import V4.x_2;
import V4.z_2;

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

/**
 * Builds the HTTP client once at construction; rebuild() replaces it.
 */
public class OkHttpNetworkLayer implements NetworkLayer {

    private x_2 client;
    private final u_2 baseUrl;
    private final Map headers;
    private final boolean trustAllCerts;
    private final boolean retryOnFailure;
    private final boolean followRedirects;
    private Proxy proxy;
    private V4.k_2 eventListener;
    private boolean logging;

    public OkHttpNetworkLayer(String baseUrl, boolean logging, boolean followRedirects, Map headers, boolean trustAllCerts, boolean retryOnFailure) {
        // The base URL is parsed once here, so a malformed URL fails at construction.
        this.baseUrl = u_2.l(baseUrl);
        this.logging = logging;
        this.followRedirects = followRedirects;
        this.headers = headers;
        this.trustAllCerts = trustAllCerts;
        this.retryOnFailure = retryOnFailure;
        // Must run after all fields are set, because both build paths read them.
        this.rebuild();
    }

    private void buildClient() {
        x_2.a_2 builder = new x_2.a_2();
        // Each key maps to a Set of values, and every value is added as its own entry; {"a","b"}
        // under one key gives two entries.
        if (this.headers != null && !this.headers.isEmpty()) {
            V4.g_2.a_2 entriesBuilder = new V4.g_2.a_2();
            Iterator keyIterator = this.headers.keySet().iterator();

            while(keyIterator.hasNext()) {
                String key = (String)keyIterator.next();
                Iterator valueIterator = ((Set)this.headers.get(key)).iterator();

                while(valueIterator.hasNext()) {
                    String value = (String)valueIterator.next();
                    entriesBuilder.a(key, value);
                }
            }

            builder.d(entriesBuilder.b());
        }

        if (this.proxy != null) {
            builder.N(this.proxy);
        }

        if (this.logging) {
            builder.a(new OkHttpNetworkLayer.LoggingInterceptor());
        }

        builder.P(this.retryOnFailure);
        if (this.eventListener != null) {
            builder.f(this.eventListener);
        }

        // The subclass hook runs last, so it can override anything set above.
        this.configure(builder);
        this.client = builder.b();
    }

    // uses the platform's default certificate and host name checks
    private void buildTrustAllClient() {


        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = null;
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
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            x_2.a_2 clientBuilder = new x_2.a_2();
            clientBuilder.Q(sslSocketFactory, trustManager);
            if (this.proxy != null) {
                clientBuilder.N(this.proxy);
            }

            clientBuilder.P(this.retryOnFailure);
            if (this.logging) {
                clientBuilder.a(new OkHttpNetworkLayer.LoggingInterceptor());
            }

            if (this.eventListener != null) {
                clientBuilder.f(this.eventListener);
            }

            this.configure(clientBuilder);
            this.client = clientBuilder.b();

        } catch (Exception e) {
            // Any setup failure is rethrown unchecked, so the constructor fails.
            throw new RuntimeException(e);
        }
    }

    /**
     * Chooses the build path from the flag fixed at construction.
     */
    public void rebuild() {
        if (this.trustAllCerts) {
            this.buildTrustAllClient();
        } else {
            this.buildClient();
        }

    }

    protected void configure(x_2.a_2 builder) {
    }

    /**
     * Defaults: followRedirects false, trustAllCerts false, retryOnFailure true.
     */
    public OkHttpNetworkLayer(String baseUrl, boolean logging, Map headers) {
        this(baseUrl, logging, false, headers, false, true);
    }

    private final class LoggingInterceptor implements v_2 {
        private LoggingInterceptor() {
        }

        public B_2 a(v_2.a_2 chain) {
            z_2 request = chain.a();
            long t1 = System.nanoTime();
            Log.d("api.OkHttpNetworkLayer", String.format("Requesting %s", request.j().r()));
            B_2 response = chain.b(request);
            long t2 = System.nanoTime();
            // Nanoseconds are divided by 1e6 for milliseconds: 12,500,000 ns prints as 12.5ms.
            Log.d("api.OkHttpNetworkLayer", String.format("Response received for %s in %.1fms code: %s", response.B0().j(), (double)(t2 - t1) / 1000000.0, response.x()));
            return response;
        }
    }
}
