// Stand-in for com.crashlytics.android.answers.Answers (Fabric Answers, retired, not served). Only the members the
// app calls. Events are not sent anywhere: each one is written to the log.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final String TAG = "Answers";
    private static Answers instance;

    public static synchronized Answers getInstance() {
        if (instance == null) {
            instance = new Answers();
        }
        return instance;
    }

    public void logCustom(CustomEvent event) {
        Log.i(TAG, "event " + event.getEventName());
    }
}
