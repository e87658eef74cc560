/*
 * Calls AppUtils directly on the Robolectric application and its preferences. It checks that the
 * ids in the device JSON stay stable, that server rotation counts launches, and that
 * backupSettings migrates only once.
 */
package com.zalmedor.greennet.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device, rotation and migration rules that the Classic start and connect jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void deviceRegistrationJsonKeepsItsIds() throws Exception {
        JSONObject first = new JSONObject(AppUtils.getDeviceInfoJson(context));
        JSONObject second = new JSONObject(AppUtils.getDeviceInfoJson(context));
        assertFalse(first.getString("userId").isEmpty());
        // The userId is created on the first call and then reused.
        assertEquals(first.getString("userId"), second.getString("userId"));
        assertEquals("android", first.getString("OSType"));
        assertEquals(16, first.getInt("appId"));
        assertEquals(0, first.getInt("serviceType"));
        UserPrefs.setEnti(context, true);
        // serviceType is 0 by default and 1 once setEnti(true) is stored.
        assertEquals(1, new JSONObject(AppUtils.getDeviceInfoJson(context)).getInt("serviceType"));

        String device = new JSONObject(AppUtils.buildDeviceJson(context)).getString("deviceId");
        assertFalse(device.isEmpty());
        assertEquals(device, new JSONObject(AppUtils.buildDeviceJson(context)).getString("deviceId"));
    }

    @Test
    public void serverRotatesOnEveryThirdLaunchUnlessAdsAreRemoved() {
        // Each call counts a launch: calls 1 and 4 return true, so rotation falls on launches 1,
        // 4, 7 and so on.
        assertTrue(AppUtils.shouldRotateServer(context));
        assertFalse(AppUtils.shouldRotateServer(context));
        assertFalse(AppUtils.shouldRotateServer(context));
        assertTrue(AppUtils.shouldRotateServer(context));
        UserPrefs.setNadsPlan(context, true);
        // With the no-ads plan, every call returns false, whatever the count.
        assertFalse(AppUtils.shouldRotateServer(context));
        assertFalse(AppUtils.shouldRotateServer(context));
        assertFalse(AppUtils.shouldRotateServer(context));
    }

    @Test
    public void settingsMigrationRunsOnceAndKeepsOnlyTheAccount() {
        UserPrefs.setTokenized(context, true);
        UserPrefs.setAccessToken(context, "access");
        String ghostId = UserPrefs.getGhostId(context);
        UserPrefs.setRectangleaEndpoint(context, "http://127.0.0.1:1");
        // The first call keeps the access token and ghost id but empties the endpoint.
        AppUtils.backupSettings(context);
        assertEquals("access", UserPrefs.getAccessToken(context));
        assertEquals(ghostId, UserPrefs.getGhostId(context));
        assertEquals("", UserPrefs.getRectangleaEndpoint(context));

        UserPrefs.setRectangleaEndpoint(context, "http://127.0.0.1:1");
        // A second call leaves the endpoint alone, which shows the migration ran once.
        AppUtils.backupSettings(context);
        assertEquals("http://127.0.0.1:1", UserPrefs.getRectangleaEndpoint(context));
    }
}
