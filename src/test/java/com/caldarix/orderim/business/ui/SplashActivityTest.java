/*
 * Runs the splash screen against the test server and checks what it leaves behind. It must start
 * VinMainActivity and finish, copy the English tessdata file into the app's files directory, and
 * leave a session object available. The intent it started is then used to build the main screen,
 * whose VIN text and select button must exist.
 */
package com.caldarix.orderim.business.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.caldarix.orderim.TestServer;
import com.caldarix.orderim.common.SessionPrefs;
import com.caldarix.orderim.vin_only.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashCopiesDataAndOpensMainScreen() throws Exception {
        TestServer.start(); // ApiClient keeps the first apiUrl for the JVM: point the app at the stand-in first
        // Clears the shared session singleton so that the splash screen runs without one left over
        // by an earlier test.
        SessionPrefs.instance = null;
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        // Runs up to 100 rounds. Each round advances the main looper by 100 ms and sleeps 20 ms of
        // real time so background work can progress, and the loop stops as soon as a next activity
        // has been started.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(VinMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        File eng = new File(splash.get().getFilesDir(), "tesseract/tessdata/eng.traineddata");
        assertTrue(eng.length() > 1000);
        assertNotNull(SessionPrefs.getInstance());

        VinMainActivity main = Robolectric.buildActivity(VinMainActivity.class, next).setup().get();
        assertNotNull(main.findViewById(R.id.vin_text));
        assertNotNull(main.findViewById(R.id.select_btn));
    }
}
