// Stands in for Firebase Messaging's ImageDownload: the image URL of a notification, its download future and task.
package unnamed;

import java.net.URL;
import java.util.concurrent.Future;

public final class ImageDownloader {
    public final URL url;
    public Future<?> future;
    public TaskHandle task;

    public ImageDownloader(URL url) {
        this.url = url;
    }

    public void close() {
        if (future != null) {
            future.cancel(true);
        }
    }
}
