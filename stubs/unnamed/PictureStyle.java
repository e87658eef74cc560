// Stands in for androidx NotificationCompat.BigPictureStyle's fields (picture, expanded large icon and whether it was set).
package unnamed;

import android.graphics.Bitmap;

public final class PictureStyle {
    public IconCompat picture;
    public Bitmap bigLargeIcon;
    public boolean bigLargeIconSet;
}
