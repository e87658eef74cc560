// Stands in for okhttp3.RequestBody.create (t18.l: text with its media type).
package unnamed;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class t18 {
    public static RequestBody l(String text, MediaType type) {
        return RequestBody.create(text, type);
    }
}
