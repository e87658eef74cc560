package com.zalmedor.greennet.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.BackendStandIn;
import com.squareup.picasso.Picasso;
import com.zalmedor.greennet.helpers.AppUtils;
import com.zalmedor.greennet.helpers.UserPrefs;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import natives.RectangleLibrary;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** Runs GreenNet Classic in Robolectric the way a user starts it, against the backend stand-in. */
final class ClassicApp {
    private ClassicApp() {
    }

    /** Starts the backend stand-in and stores a maze that points the app at it; returns the base URL. */
    static String startBackend() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String base = BackendStandIn.start(0);
        UserPrefs.setSwitchTo140(context, true);
        String maze = "{\"endpoints\":[{\"serviceName\":\"api\",\"addresses\":[{\"address\":\"" + base
                + "\",\"code\":\"local\"}]}]}";
        UserPrefs.setCurrentMaze(context, RectangleLibrary.encrypt(maze, AppUtils.getAppLabel(context)));
        return base;
    }

    /**
     * The launcher activity of the manifest, created, started and resumed. Frames run only as the clock moves
     * (the connect screen's pulse animation never ends), and Picasso gets anew the instance its provider would make.
     */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowChoreographer.setPaused(true);
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, new Picasso.Builder(context).build());
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return follow(intent);
    }

    @SuppressWarnings("unchecked")
    static Activity follow(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper, with its clock, alongside real time until done (the backend answers on other threads). */
    static void await(BooleanSupplier done, long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The next activity that this one starts. */
    static Intent nextActivity(Activity activity, long seconds) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, seconds);
        return next[0];
    }

    /** The texts a user sees on the screen, one a line. */
    static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the screen into a PNG file. */
    static void png(Activity activity, File file) throws IOException {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
