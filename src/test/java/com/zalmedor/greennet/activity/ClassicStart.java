package com.zalmedor.greennet.activity;

import android.app.Activity;
import android.view.View;
import com.zalmedor.greennet.R;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command of GreenNet Classic (see README): boots the program from its manifest against the backend
 * stand-in and goes through its first screens as a new user does (splash, onboarding, offer, connect screen),
 * printing what each holds; a PNG of each lands in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassicStart {
    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + ClassicApp.startBackend());
        Activity splash = show(ClassicApp.launch());
        Activity steps = show(ClassicApp.follow(ClassicApp.nextActivity(splash, 60)));
        View continueButton = steps.findViewById(R.id.btn_continue);
        ClassicApp.await(continueButton::isEnabled, 30);
        continueButton.performClick();
        Activity offer = show(ClassicApp.follow(ClassicApp.nextActivity(steps, 30)));
        offer.findViewById(R.id.iv_close).performClick();
        show(ClassicApp.follow(ClassicApp.nextActivity(offer, 30)));
    }

    private static Activity show(Activity screen) throws Exception {
        String name = screen.getClass().getSimpleName();
        System.out.println("=== " + name + "\n" + ClassicApp.texts(screen));
        ClassicApp.png(screen, new File("target/screens/" + name + ".png"));
        return screen;
    }
}
