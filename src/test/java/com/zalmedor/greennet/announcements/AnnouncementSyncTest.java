/*
 * Runs AnnouncementRepository.refresh against BackendStandIn for a German SIM on WiFi, then polls
 * GhostDatabase until announcement 104 is stored and compares the stored ids. A second refresh
 * then checks that the cleanup keeps entry 1. DAO reads go through a fresh single-thread executor,
 * because Room refuses queries on the main thread for a database built without
 * allowMainThreadQueries.
 */
package com.zalmedor.greennet.announcements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.AsyncTask;
import androidx.room.Room;
import backend.BackendStandIn;
import com.zalmedor.greennet.db.GhostDatabase;
import com.zalmedor.greennet.helpers.AppState;
import com.zalmedor.greennet.helpers.UserPrefs;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Announcement sync: fetched from the backend stand-in, matched to the device's audience, stored in GhostDatabase. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementSyncTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void stop() {
        // Closes the database that the test built, after each run.
        AppState.database.close();
        BackendStandIn.stop();
    }

    @Test
    public void storesTheAnnouncementsForThisDevice() throws Exception {
        UserPrefs.setRectangleaEndpoint(context, BackendStandIn.start(0));
        UserPrefs.setSimCountryIso(context, "de");
        UserPrefs.setConnectionType(context, "WiFi");
        // A file database named announcement; fallbackToDestructiveMigration drops and rebuilds it
        // when its schema version has no migration.
        AppState.database = Room.databaseBuilder(context, GhostDatabase.class, "announcement")
                .fallbackToDestructiveMigration().build();

        new AnnouncementRepository(context).refresh();

        Set<Integer> ids = new TreeSet<>();
        long end = System.currentTimeMillis() + 30000;
        // Polls until 104 appears, idling the main looper each round so posted callbacks run;
        // fails after 30 s.
        while (!ids.contains(104)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            List<Announcement> stored = Executors.newSingleThreadExecutor()
                    .submit(() -> AppState.database.announcementDao().getAll()).get();
            ids.clear();
            for (Announcement a : stored) {
                ids.add(a.id);
            }
        }
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        // Exactly these ids: any other announcement the backend sends must not be stored for this
        // device.
        assertEquals(Set.of(1, 101, 102, 104), ids);

        // The next start's cleanup keeps the welcome entry, which never expires; its delete is queued from a task.
        new AnnouncementRepository(context).refresh();
        // AsyncTask.execute uses the serial executor, so a marker task finishing means earlier
        // tasks have run. Two rounds also cover the delete that a first task queues.
        for (int drain = 0; drain < 2; drain++) {
            CountDownLatch done = new CountDownLatch(1);
            AsyncTask.execute(done::countDown);
            assertTrue(done.await(10, TimeUnit.SECONDS));
        }
        assertTrue(Executors.newSingleThreadExecutor().submit(() -> AppState.database.announcementDao().getAll()).get()
                .stream().anyMatch(a -> a.id == 1));
    }
}
