// Stands in for the Play Core in-app review client (com.google.android.play.core.review, not served). There is no
// Play Store here, so it has no review service: every request fails with error -1, as without the Play Store app.
package unnamed;

import android.content.Context;

public final class ReviewClient {
    public static final PlayLogger logger = new PlayLogger("ReviewService");
    public final String packageName;
    public final ReviewService service = null;

    public ReviewClient(Context context) {
        this.packageName = context.getPackageName();
    }
}
