package com.caldarix.orderim.business.ui;

import com.caldarix.orderim.business.util.FileSizeUtils;

import java.io.File;

/**
 * Clears the app's caches on a background thread, then reports the megabytes cleared on the UI
 * thread.
 */
class CacheClearer implements Runnable {

    final ClearCacheClickListener listener;

    CacheClearer(ClearCacheClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        SettingActivity activity = listener.activity;
        double sizeMb = 0;
        sizeMb += clear(activity.getCacheDir());
        sizeMb += clear(activity.getExternalCacheDir());
        // Annotated scan pictures saved by VinScanCamera.
        sizeMb += clear(new File(VinScanCamera.cacheDir));
        // Each size is rounded to two decimals; the sum is rounded again so it prints cleanly.
        sizeMb = Math.round(sizeMb * 100) / 100d;

        activity.runOnUiThread(new CacheClearToast(this, sizeMb));
    }

    /**
     * Measures and then deletes the contents of a cache folder, keeping the folder itself. A
     * missing folder counts as 0; FileSizeUtils would create a file at a missing path.
     */
    private static double clear(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return 0;
        }
        double size = FileSizeUtils.getFileSize(dir.getAbsolutePath(), 3);
        deleteContents(dir);
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
