/*
 * Measurement service component that checks connectivity and hands a serialized batch to the host
 * scheduler for upload. Both public methods check that they run on the worker thread, and
 * uploadBatch also checks initialization. The upload itself runs in an UploadTask; this class only
 * parses the URL, gathers the payload and headers, and submits the task.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class NetworkUploadHelper extends ServiceComponent {
    public final byte kind;

    public NetworkUploadHelper(ServiceContainer container, byte type) {
        super(container);
        this.kind = type;
    }

    @Override
    public final void onInitialize() {
        byte currentKind = this.kind;
    }

    private final void resetState() {
    }

    private final void releaseState() {
    }

    public final boolean isNetworkConnected() {
        boolean connected;
        checkWorkerThread();
        // A missing connectivity service, or a SecurityException from getActiveNetworkInfo, leaves
        // the info null, which reports not connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) ((MeasurementHost) this.owner).context.getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            try {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException ignored) {
            }
        }
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            connected = true;
        } else {
            connected = false;
        }
        return connected;
    }

    public final void uploadBatch(String appId, UploadTarget target, MeasurementBatch batch, UploadCallback callback) {
        String address = target.url;
        MeasurementHost host = (MeasurementHost) this.owner;
        checkInitialized();
        checkWorkerThread();
        try {
            // URI.toURL throws IllegalArgumentException for a relative URI, and that exception is
            // caught below along with the syntax errors.
            URL parsedUrl = new URI(address).toURL();
            RuntimeChecks.verifyState();
            byte[] payload = batch.toBytes();
            Map headers;
            Map map = target.headers;
            // A target without headers uploads with an empty map rather than null.
            if (map == null) {
                headers = Collections.EMPTY_MAP;
            } else {
                headers = map;
            }
            TaskScheduler scheduler = host.scheduler;
            MeasurementHost.checkReady(scheduler);
            scheduler.submit(new UploadTask(this, appId, parsedUrl, payload, headers, callback));
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException e) {
            // On a bad address the failure is logged with the app id and the address; no task is
            // submitted and the callback is not called here.
            EventLogger logger = host.logger;
            MeasurementHost.checkReady(logger);
            logger.errors.log(EventLogger.formatAppId(appId), address, "Failed to parse URL. Not uploading MeasurementBatch. appId");
        }
    }
}
