// Stand-in for tess-two's TessBaseAPI (com.googlecode.tesseract.android): hands on to the system's
// Tesseract through tess4j's TessAPI1 (JNA).
package com.googlecode.tesseract.android;

import android.graphics.Bitmap;

import com.sun.jna.Pointer;

import java.io.File;
import java.nio.ByteBuffer;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.TessAPI1;

public class TessBaseAPI {
	public static final class PageSegMode {
		public static final int PSM_SINGLE_LINE = 7;// 单行文字
	}

	private final ITessAPI.TessBaseAPI handle = TessAPI1.TessBaseAPICreate();
	// Tesseract 5.3 crashes the JVM (SIGSEGV) if asked to read after a failed init, so nothing
	// runs before init succeeds.
	private boolean ready = false;

	/**
	 * @param dataPath
	 *            tessdata/的上级目录 (Tesseract 5 itself wants the tessdata directory)
	 */
	public boolean init(String dataPath, String language) {
		ready = TessAPI1.TessBaseAPIInit3(handle, new File(dataPath, "tessdata").getPath(),
				language) == 0;
		return ready;
	}

	public boolean setVariable(String var, String value) {
		return TessAPI1.TessBaseAPISetVariable(handle, var, value) != 0;
	}

	public void setPageSegMode(int mode) {
		TessAPI1.TessBaseAPISetPageSegMode(handle, mode);
	}

	/**
	 * Bitmap的ARGB像素转成8位灰度交给Tesseract
	 */
	public void setImage(Bitmap bmp) {
		if (!ready)
			return;
		int w = bmp.getWidth(), h = bmp.getHeight();
		int[] argb = new int[w * h];
		bmp.getPixels(argb, 0, w, 0, 0, w, h);
		ByteBuffer gray = ByteBuffer.allocateDirect(w * h);
		for (int c : argb)
			gray.put((byte) ((((c >> 16) & 0xff) * 299 + ((c >> 8) & 0xff) * 587
					+ (c & 0xff) * 114) / 1000));
		gray.flip();
		TessAPI1.TessBaseAPISetImage(handle, gray, w, h, 1, w);
	}

	/**
	 * 识别结果, 与tess-two一样去掉首尾空白
	 */
	public String getUTF8Text() {
		Pointer p = ready ? TessAPI1.TessBaseAPIGetUTF8Text(handle) : null;
		if (p == null)
			return null;
		String text = p.getString(0, "UTF-8");
		TessAPI1.TessDeleteText(p);
		return text.trim();
	}

	public int meanConfidence() {
		return ready ? TessAPI1.TessBaseAPIMeanTextConf(handle) : 0;
	}
}
