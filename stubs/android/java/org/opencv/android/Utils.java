// Stand-in for the Android-only part of OpenCV (org.opencv.android.Utils): moves pixels between a
// Bitmap (getPixels/setPixels) and a Mat of org.openpnp:opencv (get/put of byte arrays).
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvException;
import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {

	/**
	 * Bitmap转成CV_8UC4(RGBA)的Mat, 与Android版相同
	 */
	public static void bitmapToMat(Bitmap bmp, Mat mat) {
		int w = bmp.getWidth(), h = bmp.getHeight();
		int[] argb = new int[w * h];
		// Here and in matToBitmap, pixels pass through getPixels/setPixels as unpremultiplied
		// colors, whereas OpenCV's Android Utils copies the bitmap's premultiplied bytes, so
		// partly transparent pixels differ.
		bmp.getPixels(argb, 0, w, 0, 0, w, h);
		byte[] rgba = new byte[w * h * 4];
		for (int i = 0; i < argb.length; i++) {
			int c = argb[i];
			rgba[i * 4] = (byte) (c >> 16);
			rgba[i * 4 + 1] = (byte) (c >> 8);
			rgba[i * 4 + 2] = (byte) c;
			rgba[i * 4 + 3] = (byte) (c >>> 24);
		}
		mat.create(h, w, CvType.CV_8UC4);
		mat.put(0, 0, rgba);
	}

	/**
	 * CV_8UC1(灰度), CV_8UC3(RGB)或CV_8UC4(RGBA)的Mat写入同样大小的ARGB_8888 Bitmap
	 */
	public static void matToBitmap(Mat mat, Bitmap bmp) {
		int w = mat.cols(), h = mat.rows(), cn = mat.channels();
		if (mat.depth() != CvType.CV_8U || (cn != 1 && cn != 3 && cn != 4)
				|| w != bmp.getWidth() || h != bmp.getHeight())
			throw new CvException("matToBitmap: unsupported Mat " + mat + " for a " + bmp.getWidth()
					+ "x" + bmp.getHeight() + " bitmap");
		byte[] b = new byte[w * h * cn];
		mat.get(0, 0, b);
		int[] argb = new int[w * h];
		for (int i = 0; i < argb.length; i++) {
			int p = i * cn;
			int r = b[p] & 0xff;
			int g = cn == 1 ? r : b[p + 1] & 0xff;
			int bl = cn == 1 ? r : b[p + 2] & 0xff;
			int a = cn == 4 ? b[p + 3] & 0xff : 0xff;
			argb[i] = (a << 24) | (r << 16) | (g << 8) | bl;
		}
		bmp.setPixels(argb, 0, w, 0, 0, w, h);
	}
}
