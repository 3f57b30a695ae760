/*
 * Runnable that hides the owning activity's cache-clearing progress dialog and shows a short toast
 * with the freed size, e.g. 12.5 gives "12.5MB缓存清除成功!", reaching the activity through
 * cacheClearer's listener.
 */
package com.caldarix.orderim.business.ui;

import android.widget.Toast;

/**
 * 清理完缓存后显示提示.
 */
class CacheClearToast implements Runnable {

    CacheClearToast(final CacheClearer cacheClearer, final Double sizeMb) {
        super();
        this.cacheClearer = cacheClearer;
        this.sizeMb = sizeMb;
    }

    @Override
    public void run() {
        cacheClearer.listener.activity.progressDialog.hide();//隐藏清理缓存等待提示
        Toast.makeText(cacheClearer.listener.activity, sizeMb + "MB缓存清除成功!",
                        Toast.LENGTH_SHORT).show();
    }

    final CacheClearer cacheClearer;
   
    /** 清除的缓存大小(MB). */
    final Double sizeMb;
}
