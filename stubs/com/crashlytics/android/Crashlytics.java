// Stand-in for com.crashlytics.android.Crashlytics (Fabric Crashlytics, retired, not served): the kit
// GreenApp hands to Fabric.with. It reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit<Void> {
}
