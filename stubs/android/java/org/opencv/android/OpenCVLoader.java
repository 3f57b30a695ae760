// Stand-in for the Android-only part of OpenCV (org.opencv.android.OpenCVLoader): hands on to the
// native OpenCV that org.openpnp:opencv bundles for the desktop JVM.
package org.opencv.android;

public class OpenCVLoader {
	private static boolean loaded = false;

	/**
	 * 加载OpenCV本地库(只加载一次)
	 * @return 是否加载成功
	 */
	public static synchronized boolean initDebug() {
		if (!loaded) {
			try {
				nu.pattern.OpenCV.loadLocally();
				loaded = true;
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
		return loaded;
	}
}
