package com.caldarix.orderim;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.caldarix.orderim.business.ui.SplashActivity;
import com.caldarix.orderim.business.ui.VinMainActivity;
import com.caldarix.orderim.vin_only.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.ApiServer;

/**
 * Starts the app under Robolectric (the host) the way a user does: the API stand-in, then the
 * launcher SplashActivity through the splash to the main screen, whose state it prints.
 * Run with: mvn -B -ntp test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiServer server = TestServer.start();
        System.out.println("API stand-in at " + server.prefix());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        while (next == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        VinMainActivity main = Robolectric.buildActivity(VinMainActivity.class, next).setup().get();
        TextView timesLeft = main.findViewById(R.id.vin_times_left);
        TestServer.idleUntil(() -> timesLeft.length() > 0);
        System.out.println("Main screen " + main.getClass().getSimpleName() + ": VIN field \""
                + ((TextView) main.findViewById(R.id.vin_text)).getHint() + "\", queries left "
                + timesLeft.getText());
    }
}
