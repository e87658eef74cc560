// Stands in for androidx.core.app.NotificationCompat.Builder as Firebase Messaging uses it; hands on to it.
package unnamed;

import android.app.Notification;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

public final class NotificationDraft {
    private final NotificationCompat.Builder builder;

    public NotificationDraft(NotificationCompat.Builder builder) {
        this.builder = builder;
    }

    public void setLargeIcon(Bitmap icon) {
        builder.setLargeIcon(icon);
    }

    public void setStyle(PictureStyle style) {
        NotificationCompat.BigPictureStyle bigPicture = new NotificationCompat.BigPictureStyle();
        if (style.picture != null) {
            bigPicture.bigPicture((Bitmap) style.picture.mObj1);
        }
        if (style.bigLargeIconSet) {
            bigPicture.bigLargeIcon(style.bigLargeIcon);
        }
        builder.setStyle(bigPicture);
    }

    public Notification build() {
        return builder.build();
    }
}
