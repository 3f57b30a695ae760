/*
 * Drives the VIN scanning camera screen in a landscape 640x360 dp configuration with native
 * graphics, feeding it synthetic preview frames. line draws text upside down on a bitmap, frame
 * turns that bitmap into an NV21 buffer, and openSurface replays the surface callbacks that make
 * the activity open its camera. ShadowYuvJpeg supplies the JPEG encoding those frames need. One
 * test scans a drawn VIN from the main screen through to the result page; the other covers the
 * tip, flash, close button, surface loss and back key.
 */
package com.caldarix.orderim.business.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldarix.easeui.widget.EaseTitleBar;
import com.caldarix.orderim.TestServer;
import com.caldarix.orderim.vin_only.R;

import java.io.File;
import java.io.OutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land-mdpi", shadows = VinScanCameraTest.ShadowYuvJpeg.class)
public class VinScanCameraTest {
    /** The device's NV21-to-JPEG encoder, native code that Robolectric has in neither graphics mode. */
    @Implements(YuvImage.class)
    public static class ShadowYuvJpeg {
        /**
         * Converts each pixel from NV21 to RGB and lets Bitmap do the JPEG compression. Luma is
         * read per pixel, while each 2x2 block shares one V,U byte pair with V first. For example,
         * pixel (i=3, j=5) uses chroma row 2, bytes 2 and 3 after offsets[1].
         */
        @Implementation
        protected static boolean nativeCompressToJpeg(byte[] yuv, int format, int w, int h, int[] offsets,
                int[] strides, int quality, OutputStream out, byte[] tmp) {
            int[] px = new int[w * h];
            for (int j = 0; j < h; j++)
                for (int i = 0; i < w; i++) {
                    // Masking with 0xff reads the signed bytes as 0..255. Chroma is centred on
                    // 128, so a byte of 128 means no colour difference.
                    int y = yuv[offsets[0] + j * strides[0] + i] & 0xff, c = offsets[1] + j / 2 * strides[1] + (i & ~1);
                    int v = (yuv[c] & 0xff) - 128, u = (yuv[c + 1] & 0xff) - 128;
                    px[j * w + i] = Color.rgb(c8(y + 1.402 * v), c8(y - 0.344 * u - 0.714 * v), c8(y + 1.772 * u));
                }
            return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, quality, out);
        }

        /**
         * Clamps a channel to 0..255 and then truncates it, so 300.4 gives 255, -12 gives 0 and
         * 99.9 gives 99.
         */
        static int c8(double x) {
            return (int) Math.max(0, Math.min(255, x));
        }
    }

    /**
     * The VIN that is drawn into the frames and expected back on the result page.
     */
    static final String VIN = "LSVAG2180E2100247";

    /** A mutable w x h picture of a text line turned upside down, as the landscape camera sees it. */
    public static Bitmap line(String text, int w, int h, float size, int fg, int bg) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(bg);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
        p.setTextSize(size);
        p.setColor(fg);
        p.setTextAlign(Paint.Align.CENTER);
        // Rotating the canvas 180 degrees about the centre draws the text upside down. The
        // baseline sits 0.36 of the text size below the middle line, which is 10.8 px for size 30.
        c.rotate(180, w / 2f, h / 2f);
        c.drawText(text, w / 2f, h / 2f + size * 0.36f, p);
        return b;
    }

    /** NV21 preview frame (the camera's default preview size 640x480; the scan box is its centre). */
    static byte[] frame(String text) {
        int w = 640, h = 480;
        int[] px = new int[w * h];
        line(text, w, h, 30, Color.BLACK, Color.WHITE).getPixels(px, 0, w, 0, 0, w, h);
        // NV21 holds a full luma plane followed by half as many chroma bytes: 640 x 480 x 3 / 2 =
        // 460800 bytes.
        byte[] nv21 = new byte[w * h * 3 / 2];
        for (int i = 0; i < px.length; i++)
            nv21[i] = (byte) px[i]; // grey picture: luma is any colour channel
        // Every chroma byte is set to 128, the neutral value, so the frame carries no colour.
        Arrays.fill(nv21, w * h, nv21.length, (byte) 128);
        return nv21;
    }

    /** What the system does with the preview surface: created, then changed. */
    static Camera openSurface(VinScanCamera activity) {
        // The fake holder of the preview SurfaceView collects the activity's callbacks. Calling
        // surfaceCreated on each callback and then reporting a 640x360 size follows the system's
        // order. The camera returned is whatever the activity holds in its camera field
        // afterwards.
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) activity.findViewById(R.id.surfaceViwe)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback cb : holder.getCallbacks())
            cb.surfaceCreated(holder);
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 640, 360);
        return activity.camera;
    }

    @Test
    public void scanReadsDrawnVinAndOpensResult() throws Exception {
        TestServer.start();
        VinMainActivity main = Robolectric.buildActivity(VinMainActivity.class).setup().get();
        // The title bar's side words come from the layout's titleBarLeftText and titleBarRightText.
        assertEquals("设置", ((TextView) main.findViewById(R.id.left_text)).getText().toString());
        assertEquals("扫描", ((TextView) main.findViewById(R.id.right_text)).getText().toString());
        ((EaseTitleBar) main.findViewById(R.id.title_bar)).getRightLayout().performClick();
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(VinScanCamera.class.getName(), scan.getComponent().getClassName());

        ActivityController<VinScanCamera> ctl = Robolectric.buildActivity(VinScanCamera.class, scan).setup();
        VinScanCamera cam = ctl.get();
        Camera camera = openSurface(cam);
        ShadowCamera sc = shadowOf(camera);
        byte[] data = frame(VIN);
        Intent result = null;
        long t0 = System.currentTimeMillis();
        // A camera that focuses when asked and streams frames, for at most 20 s.
        while (result == null && System.currentTimeMillis() - t0 < 20000) {
            // Autofocus is answered only after the activity has asked for it. A frame is fed every
            // round, and each round checks whether the activity has started the result page.
            if (sc.hasRequestedAutoFocus())
                sc.invokeAutoFocusCallback(true, camera);
            sc.invokePreviewCallback(data);
            result = shadowOf(cam).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull(result);
        assertTrue(cam.isFinishing());
        ctl.pause().stop().destroy();
        assertEquals(VinShowResult.class.getName(), result.getComponent().getClassName());
        assertEquals(VIN, result.getStringExtra("StringR"));
        assertEquals(10011, result.getIntExtra("VINAPP", 0));
        assertTrue(new File(result.getStringExtra("PicUrl")).length() > 0);

        VinShowResult show = Robolectric.buildActivity(VinShowResult.class, result).setup().get();
        assertEquals(VIN, show.vinEditText.getText().toString());
        Drawable pic = ((ImageView) show.findViewById(R.id.showbitmap)).getDrawable();
        assertTrue(pic.getIntrinsicWidth() > 300);
    }

    @Test
    public void tipFlashCloseAndBack() {
        ActivityController<VinScanCamera> ctl = Robolectric.buildActivity(VinScanCamera.class).setup();
        VinScanCamera cam = ctl.get();
        Camera camera = openSurface(cam);
        // The surface goes and comes back while the activity stays on screen.
        for (SurfaceHolder.Callback cb : shadowOf((SurfaceView) cam.findViewById(R.id.surfaceViwe)).getFakeSurfaceHolder().getCallbacks())
            cb.surfaceDestroyed(null);
        camera = openSurface(cam);
        View tip = cam.findViewById(R.id.imageView4);
        View tipWords = cam.findViewById(R.id.scan_tip_text);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(View.VISIBLE, tipWords.getVisibility());
        // Before the tip is dismissed, the scan overlay has no parent. Clicking the tip hides both
        // tip views and adds the overlay to cameraLayout.
        assertNull(cam.overlay.getParent());
        tip.performClick();
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals(View.GONE, tipWords.getVisibility());
        assertSame(cam.cameraLayout, cam.overlay.getParent());

        View flash = cam.findViewById(R.id.flash_camera);
        flash.performClick();
        // Without the camera flash system feature, a click only shows a toast. Once the package
        // manager reports the feature, each click switches the flash mode between torch and off.
        assertEquals("当前设备不支持闪光灯", ShadowToast.getTextOfLatestToast());
        shadowOf(cam.getPackageManager()).setSystemFeature("android.hardware.camera.flash", true);
        flash.performClick();
        assertEquals("torch", camera.getParameters().getFlashMode());
        flash.performClick();
        assertEquals("off", camera.getParameters().getFlashMode());
        cam.findViewById(R.id.back_camera).performClick();
        assertTrue(cam.isFinishing());
        ctl.pause().stop().destroy();

        // Second run: the tip is remembered, the frame shows at once; the back key releases the camera.
        ctl = Robolectric.buildActivity(VinScanCamera.class).setup();
        cam = ctl.get();
        camera = openSurface(cam);
        // A new activity instance opens with the tip already hidden and the overlay attached, so
        // the dismissal outlasts the first instance.
        assertEquals(View.GONE, cam.findViewById(R.id.imageView4).getVisibility());
        assertEquals(View.GONE, cam.findViewById(R.id.scan_tip_text).getVisibility());
        assertSame(cam.cameraLayout, cam.overlay.getParent());
        // Only the ACTION_DOWN back event is sent, and it alone must release the camera and finish
        // the screen.
        cam.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(camera).isReleased());
        assertTrue(cam.isFinishing());
        ctl.pause().stop().destroy();
    }
}
