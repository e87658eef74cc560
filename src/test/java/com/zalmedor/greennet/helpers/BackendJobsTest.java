/*
 * Runs MazeManager, TokenManager, BackendApi, ServerPinger and EventLogger against BackendStandIn,
 * started anew for each test. Each job reports through one shared ResultCallback that stores the
 * value or the exception in AtomicReferences. await() polls those references while idling the main
 * looper, so callbacks posted there can run. The endpoint is written to UserPrefs before each test
 * because the jobs read it there; stop() clears the ServerPinger singleton and the backend.
 */
package com.zalmedor.greennet.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import backend.BackendStandIn;
import com.zalmedor.greennet.callback.ResultCallback;
import com.zalmedor.greennet.model.MazePosition;
import com.zalmedor.greennet.model.XrayConfigPing;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import models.GroupItem;
import natives.RectangleLibrary;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The Classic jobs that talk to the backend, run against the backend stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * AtomicReferences, because callbacks may run on threads other than the polling test thread.
     */
    private final AtomicReference<Object> result = new AtomicReference<>();
    private final AtomicReference<Exception> error = new AtomicReference<>();
    private final ResultCallback callback = new ResultCallback() {
        @Override
        public void onSuccess(Object value) {
            // A null success is stored as the string "null", so await can tell an empty answer
            // from no answer.
            result.set(value == null ? "null" : value);
        }

        @Override
        public void onFailure(Exception e) {
            error.set(e);
        }
    };

    @Before
    public void pointAtTheStandIn() throws Exception {
        UserPrefs.setRectangleaEndpoint(context, BackendStandIn.start(0));
    }

    @After
    public void stop() {
        ServerPinger.instance = null;
        BackendStandIn.stop();
    }

    /**
     * Polls every 5 ms plus 10 ms of main looper time, failing with "timed out" after 30 s.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    @Test
    public void mazeFindsTheFirstEndpointThatAnswers() throws Exception {
        String base = UserPrefs.getRectangleaEndpoint(context);
        // Blanked so that MazeManager counts as not configured and has to search.
        UserPrefs.setRectangleaEndpoint(context, "");
        assertFalse(MazeManager.isConfigured(context));
        // Two addresses for the api service: the first on port 1, then the live backend's base
        // address.
        String maze = "{\"endpoints\":[{\"serviceName\":\"api\",\"addresses\":[{\"address\":\"http://127.0.0.1:1\","
                + "\"code\":\"a\"},{\"address\":\"" + base + "\",\"code\":\"b\"}]}]}";
        // Stored encrypted with the app label as key, in the form requestMaze reads.
        UserPrefs.setCurrentMaze(context, RectangleLibrary.encrypt(maze, AppUtils.getAppLabel(context)));
        MazeManager.create(null, context).requestMaze(context, callback);
        await(() -> result.get() != null || error.get() != null);
        assertEquals(MazePosition.MazePositionStatus.SUCCESS, ((MazePosition) result.get()).status);
        // After the search, getDeviceId returns the answering base address, and the index 1 points
        // at the second entry.
        assertEquals(base, AppUtils.getDeviceId(context));
        assertEquals(1, UserPrefs.getEndpointTypeInternalIndex(context));

        result.set(null);
        MazeManager.sendStatus(context, callback);
        await(() -> result.get() != null || error.get() != null);
        assertEquals(true, result.get());
    }

    @Test
    public void theShippedMazeCannotBeReadWithoutTheOriginalLibrary() throws Exception {
        // With no maze written by this test, requestMaze ends in onFailure.
        MazeManager.create(null, context).requestMaze(context, callback);
        await(() -> result.get() != null || error.get() != null);
        assertNotNull(error.get());
    }

    @Test
    public void premiumTokenIsRefused() throws Exception {
        TokenManager.validateToken(context, "ABCD1234EFGH5678", callback, 0);
        await(() -> result.get() != null || error.get() != null);
        // A refused token answers false and leaves the access token and its expiry empty.
        assertEquals(false, result.get());
        assertEquals("", UserPrefs.getAccessToken(context));
        assertEquals("", UserPrefs.getTokenizedExpireTime(context));
    }

    @Test
    public void aTokenAnswerThatIsNotJsonIsAParseError() throws Exception {
        // The query mark sends the request to the panel's HTML page, as a captive portal would answer.
        UserPrefs.setRectangleaEndpoint(context, UserPrefs.getRectangleaEndpoint(context) + "/panel/index.php?");
        TokenManager.validateToken(context, "ABCD1234EFGH5678", callback, 0);
        await(() -> result.get() != null || error.get() != null);
        // A non-JSON reply reaches onFailure with the message "parse error".
        assertEquals("parse error", error.get().getMessage());
    }

    @Test
    public void freeTrialIsRefused() throws Exception {
        BackendApi.checkBackendTest(context, callback);
        await(() -> result.get() != null || error.get() != null);
        assertEquals(false, result.get());
        // The refused trial is remembered and keeps the device out of the trial period.
        assertTrue(UserPrefs.isTestVaranoyan(context));
        assertFalse(AppUtils.isWithinTrialPeriod(context));
    }

    @Test
    public void choosesTheBestXrayServerOfTheGroup() throws Exception {
        GroupItem group = new GroupItem();
        group.setId("20");
        // Group 20 is saved as current before ServerPinger is asked for that group's best server.
        AppUtils.saveCurrentGroup(group, context);
        ServerPinger.getInstance(context).getBestServer(20, callback);
        await(() -> result.get() != null || error.get() != null);
        XrayConfigPing best = (XrayConfigPing) result.get();
        assertNotNull(best);
        // The best server has a measured ping above zero and a vless config.
        assertTrue(best.getPing() > 0);
        assertTrue(best.getConfig().startsWith("vless://"));

        // A result older than two minutes is fetched again and still answered.
        result.set(null);
        Field updated = ServerPinger.class.getDeclaredField("lastUpdateTime");
        updated.setAccessible(true);
        // lastUpdateTime is set three minutes back, past the two-minute limit, so the next call
        // fetches again.
        updated.setLong(ServerPinger.getInstance(context), System.currentTimeMillis() - 3 * 60 * 1000);
        ServerPinger.getInstance(context).getBestServer(20, callback);
        await(() -> result.get() != null || error.get() != null);
        assertTrue(result.get() instanceof XrayConfigPing);
    }

    @Test
    public void eventLogsReachTheBackend() throws Exception {
        EventLogger.logError(context, 7001, "bad json", new Exception("x"));
        await(() -> BackendStandIn.requests().stream().anyMatch(r -> r.path().equals("/logs/push")));
        String body = BackendStandIn.requests().stream().filter(r -> r.path().equals("/logs/push")).findFirst().get().body();
        // The error code 7001 appears in the pushed log body.
        assertTrue(body, body.contains("7001"));
    }
}
