/*
 * Measures a file or folder in bytes and converts the total to B, KB, MB or GB, rounded to two
 * decimals. getFileSize chooses between a single-file count and a recursive folder count. Both sum
 * lengths through getFileBytes, and the total goes to formatSize together with the unit code 1 to
 * 4.
 */
package com.caldarix.orderim.business.util;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileSizeUtils {
    /**
     * 计算文件的大小
     */
    private static double formatSize(long len, int type) {
        // FORMAT 格式化数据
        DecimalFormat format = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        double fileSize = 0;
        double size = 0;
        // Each unit step divides by 1024. For example, 1536 bytes with type 2 gives 1.5, which is
        // formatted as "1.50" and parsed back to 1.5. Locale.US keeps the dot decimal separator
        // that Double.valueOf needs.
        switch (type) {
            case 1:
                fileSize = len;
                size = Double.valueOf(format.format(fileSize));
                break;
            case 2:
                fileSize = len / 1024d;
                size = Double.valueOf(format.format(fileSize));
                break;
            case 3:
                fileSize = len / 1024d / 1024d;
                size = Double.valueOf(format.format(fileSize));
                break;
            case 4:
                fileSize = len / 1024d / 1024d / 1024d;
                size = Double.valueOf(format.format(fileSize));
                break;
            default:
                size = 0;
                break;
        }
        return size;
    }

    /**
     * 获取文件的大小
     *
     * @param type
     *            1、B 2、K 3、M 4、G
     */
    public static double getFileSize(String filePath, int type) {
        File file = new File(filePath);
        long size = 0;
        // Any exception during counting leaves size at 0, so a partial folder total is never
        // returned.
        try{
            if (file.isDirectory()) {
                size = getDirectorySize(file);
            } else {
                size = getFileBytes(file);
            }
        }catch(Exception e){
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }

        return formatSize(size, type);
    }

    /**
     * 获取文件的大小
     */
    private static long getFileBytes(File file) throws IOException {
        long size = 0;
        if (file.exists()) {
            size = file.length();
        } else {
            // A missing path is created as an empty file and counted as 0 bytes.
            file.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * 递归获取文件夹的大小
     */
    private static long getDirectorySize(File file) throws IOException {
        long size = 0;
        // 获取该文件夹以及子文件夹的大小
        File flist[] = file.listFiles();
        // Each subfolder recurses and each file adds its length. If listFiles returns null, the
        // loop throws, and getFileSize turns that into a total of 0.
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getDirectorySize(flist[i]);
            } else {
                size = size + getFileBytes(flist[i]);
            }
        }

        return size;

    }
}
