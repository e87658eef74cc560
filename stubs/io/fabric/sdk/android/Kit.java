// Stand-in for io.fabric.sdk.android.Kit of the Fabric SDK (retired, not served): the base of the kits
// that Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit<Result> {
}
