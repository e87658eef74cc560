// Stand-in for com.github.ybq.android.spinkit.SpinKitView of the SpinKit library (com.github.ybq:Android-SpinKit),
// which no registry here serves. Like the real view it is a ProgressBar; this one keeps the platform's
// indeterminate spinner instead of SpinKit's drawn styles. Callers only inflate it and set its visibility.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) {
        super(context);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
