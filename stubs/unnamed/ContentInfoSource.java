// Stands in for androidx InputContentInfoCompat's implementation interface (content URI, description, link URI).
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfoSource {
    Uri getUri();

    ClipDescription getDescription();

    Uri getTrailerUri();
}
