package com.caldarix.vin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.caldarix.charimage.CharCandidate;
import com.caldarix.orderim.business.ui.VinScanCameraTest;
import com.googlecode.tesseract.android.TessBaseAPI;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;

import org.junit.Test;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VinRecognizerTest {
    static final String VIN = "LSVAG2180E2100247";

    /** One scan-box crop (368x69, as a 640x360 screen gives) through recognizeVin. */
    static boolean scan(VinRecognizer r, String text, int fg, int bg) {
        r.setSourceBitmap(VinScanCameraTest.line(text, 368, 69, 30, fg, bg));
        return r.recognizeVin();
    }

    static int thresholdType(VinRecognizer r) {
        return ReflectionHelpers.getField(r, "thresholdType");
    }

    /** Tesseract reading the given texts in turn, each with confidence 90. */
    static class ScriptedTess extends TessBaseAPI {
        final Iterator<String> reads;

        ScriptedTess(String... reads) {
            this.reads = Arrays.asList(reads).iterator();
        }

        @Override
        public void setImage(Bitmap bmp) {
        }

        @Override
        public String getUTF8Text() {
            return reads.next();
        }

        @Override
        public int meanConfidence() {
            return 90;
        }
    }

    @Test
    public void wholeLineMisreadKeepsCharacterResult() {
        VinRecognizer r = new VinRecognizer(RuntimeEnvironment.getApplication().getFilesDir() + "/t/", "eng");
        r.startTime = System.currentTimeMillis();
        String[] reads = new String[18];
        for (int i = 0; i < 17; i++) {
            reads[i] = "" + VIN.charAt(i);
            r.charRects.put(i * 20, new CharCandidate(new Mat(30, 15, CvType.CV_8UC4, new Scalar(255)), new Rect(i * 20, 0, 15, 30)));
        }
        reads[17] = VIN.substring(1); // the whole line loses a character
        ReflectionHelpers.setField(r, "tessApi", new ScriptedTess(reads));
        assertTrue(r.runRecognition());
        assertEquals(VIN, r.getResultText());
    }

    @Test
    public void boxCountSwitchesPolarityAndThreshold() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String dir = app.getFilesDir() + "/tesseract/";
        new File(dir + "tessdata").mkdirs();
        AssetUtils.copyAssetIfMissing(app, "eng.traineddata", dir + "tessdata", "eng.traineddata");
        VinRecognizer r = new VinRecognizer(dir, "eng");
        r.startTime = System.currentTimeMillis();

        // White characters on black: the starting model finds the 17 boxes with the plain threshold.
        scan(r, VIN, Color.WHITE, Color.BLACK);
        assertEquals(17, r.charRects.size());
        assertTrue(r.whiteTextModel);
        assertEquals(1, thresholdType(r));
        // After 1.5 s the 17 boxes are read as one line, whatever the single characters scored.
        Thread.sleep(Math.max(0, r.startTime + 1600 - System.currentTimeMillis()));
        assertTrue(scan(r, VIN, Color.WHITE, Color.BLACK));
        assertEquals(VIN, r.getResultText());

        // Black on white seen as white text: one box (the page), so both the model and the threshold flip.
        assertFalse(scan(r, VIN, Color.BLACK, Color.WHITE));
        assertEquals(1, r.charRects.size());
        assertFalse(r.whiteTextModel);
        assertEquals(2, thresholdType(r));

        // Then 9 boxes with the black-text model and the adaptive threshold: the model stays, the
        // threshold type switches back, and no OCR runs (the text is the last one read).
        assertFalse(scan(r, "LSVAG2180", Color.BLACK, Color.WHITE));
        assertEquals(9, r.charRects.size());
        assertFalse(r.whiteTextModel);
        assertEquals(1, thresholdType(r));
        assertEquals(VIN, r.getResultText());
    }
}
