/*
 * Builds the custom button from attributes assembled as if they came from XML, then checks that
 * the text and icon attributes reach the button's child views.
 */
package com.caldarix.orderim.business.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldarix.orderim.vin_only.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyImageButtonTest {

    @Test
    public void showsIconAndTextFromXmlAttributes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The attribute set is assembled in code, so the test needs no layout file.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.btnIcon, "@drawable/ic_ok")
                .addAttribute(R.attr.btnText, "扫描").build();
        MyImageButton button = new MyImageButton(activity, attrs);
        // The text attribute must end up in the button_text child.
        assertEquals("扫描", ((TextView) button.findViewById(R.id.button_text)).getText().toString());
        ImageView icon = button.findViewById(R.id.button_icon);
        // Shows only that some drawable is set; the next check ties it to the requested resource.
        assertNotNull(icon.getDrawable());
        // getCreatedFromResId gives the resource the drawable was loaded from, proving the icon
        // attribute, not a default, was applied.
        assertEquals(R.drawable.ic_ok, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
