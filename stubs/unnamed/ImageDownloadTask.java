// Stands in for Firebase Messaging's image download job. Only loopback hosts are fetched here; any other host fails the task.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URLConnection;

public final class ImageDownloadTask implements Runnable {
    private final ImageDownloader downloader;
    private final TaskSource source;

    public ImageDownloadTask(ImageDownloader downloader, TaskSource source, byte kind) {
        this.downloader = downloader;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            if (!InetAddress.getByName(downloader.url.getHost()).isLoopbackAddress()) {
                throw new IOException("Image downloads reach no outside host here: " + downloader.url);
            }
            URLConnection connection = downloader.url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // The body is read whole with no size cap, unlike Firebase, which fails an image over
            // 1 MiB.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    bytes.write(buffer, 0, n);
                }
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size());
            if (bitmap == null) {
                throw new IOException("Failed to decode image");
            }
            source.setResult(bitmap);
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
