// Stand-in for com.google.android.gms.ads.formats.MediaView of Google Mobile Ads (play-services-ads, the API
// before version 20), which no registry here serves: the frame of a native ad's image or video (empty here).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
