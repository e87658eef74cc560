/*
 * Passes process lifecycle events to AppOpenManager; only ON_START, outside the catch-all onAny
 * pass, reaches onStart. When a MethodCallsLogger is supplied, onStart runs only if the logger
 * approves the call.
 */
package com.zalmedor.greennet.helpers;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
	final AppOpenManager target;

	AppOpenManager_LifecycleAdapter(AppOpenManager target) {
		this.target = target;
	}

	@Override
	public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
		boolean hasLogger = logger != null;
		if (onAny) {
			return;
		}
		if (event == Lifecycle.Event.ON_START) {
			if (!hasLogger || logger.approveCall("onStart", 1)) {
				target.onStart();
			}
		}
	}
}
