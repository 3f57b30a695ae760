package com.caldarix.orderim.business.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import com.caldarix.orderim.TestServer;
import com.caldarix.orderim.common.SessionPrefs;
import com.caldarix.orderim.easemob.ui.LoginActivity;
import com.caldarix.orderim.vin_only.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void loginButtonTogglesSession() throws Exception {
        TestServer.start();
        SettingActivity out = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Button button = out.findViewById(R.id.btn_logout);
        assertEquals("登录", button.getText().toString());
        button.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        assertTrue(out.isFinishing());

        // The session as login saves it.
        SessionPrefs.putString("userid", "7");
        SessionPrefs.putString("nickname", "Ada");
        SessionPrefs.putString("token", "t7");
        SettingActivity in = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Button logout = in.findViewById(R.id.btn_logout);
        assertEquals("退出登录(Ada)", logout.getText().toString());
        logout.performClick();
        assertEquals("登录", logout.getText().toString());
        assertEquals("", SessionPrefs.getString("userid"));
        assertEquals("", SessionPrefs.getString("nickname"));
        assertEquals("", SessionPrefs.getString("token"));
        assertNull(shadowOf(in).getNextStartedActivity());
        assertFalse(in.isFinishing());
    }
}
