/*
 * A Volley HTTP stack that installs the given SSLSocketFactory on every HTTPS connection it opens.
 * RemoteLogger builds its queue on it when AppUtils supplies one.
 */
package app.helpers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import com.android.volley.toolbox.HurlStack;

public class TlsHttpStack extends HurlStack {
    private final SSLSocketFactory sslSocketFactory;

    public TlsHttpStack(SSLSocketFactory factory) {
        super();
        this.sslSocketFactory = factory;
    }

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection connection = super.createConnection(url);
        // Plain HTTP connections are returned unchanged, because only HttpsURLConnection takes a
        // socket factory.
        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
        }
        return connection;
    }
}
