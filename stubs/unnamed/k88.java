// Stands in for the Google Mobile Ads view utilities (k88): a = the scroll container type around a view (0 none, 1 vertical ScrollView, 2 HorizontalScrollView), K = whether its window shows on the lock screen.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

public final class k88 {
    public static int a(View view) {
        for (ViewParent parent = view.getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
            if (parent instanceof ScrollView) {
                return 1;
            }
            if (parent instanceof HorizontalScrollView) {
                return 2;
            }
        }
        return 0;
    }

    public static boolean K(View view) {
        ViewGroup.LayoutParams params = view.getRootView().getLayoutParams();
        return params instanceof WindowManager.LayoutParams
                && (((WindowManager.LayoutParams) params).flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0;
    }
}
