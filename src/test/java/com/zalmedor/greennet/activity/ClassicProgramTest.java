/*
 * Checks under Robolectric that the merged manifest and resources are the app's own. It reads the
 * app name string, requires exactly one launcher activity and finds the service that handles
 * Firebase messaging events.
 */
package com.zalmedor.greennet.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import com.zalmedor.greennet.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The GreenNet Classic program: its manifest and the shared resources are the ones Robolectric loads. */
@RunWith(RobolectricTestRunner.class)
public class ClassicProgramTest {
    @Test
    public void loadsItsManifestAndResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("GreenNet", context.getString(R.string.app_name));
        // Limiting the query to the app's own package keeps other packages' launcher entries out,
        // so a count of one means the manifest declares a single launcher activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        assertEquals("com.zalmedor.greennet.activity.SplashActivity", found.get(0).activityInfo.name);
        // Firebase delivers pushes with this action, so resolving it proves that the messaging
        // service is registered to receive them.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        assertEquals("com.zalmedor.greennet.service.GhostMessagingService",
                context.getPackageManager().queryIntentServices(message, 0).get(0).serviceInfo.name);
    }
}
