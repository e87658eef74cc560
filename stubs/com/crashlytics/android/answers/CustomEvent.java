// Stand-in for com.crashlytics.android.answers.CustomEvent (Fabric Answers, retired, not served): a named event.
package com.crashlytics.android.answers;

public class CustomEvent {
    private final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    String getEventName() {
        return eventName;
    }
}
