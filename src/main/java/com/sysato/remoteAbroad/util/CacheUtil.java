/*
 * Measures and clears the app's internal cache directory, and also the external one when external
 * storage is mounted. Each public entry point does its file work on a new thread and reports back
 * by sending one Message to the caller's Handler. The Message's `what` holds the outcome code, and
 * for size queries `obj` holds a formatted size string. The size is found by recursively summing
 * file lengths and then scaling it to the largest unit below 1024 with two decimals. Clearing
 * deletes recursively, children first.
 */
package com.sysato.remoteAbroad.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtil {

    /**
     * Result codes set in Message.what; FAILURE is private, so callers can only test for SUCCESS.
     */
    public static final int SUCCESS = 1001;
    private static final int FAILURE = 1002;

    /**
     * 开启线程，计算缓存大小
     */
    public static void getTotalCacheSize(final Context context, final Handler handler) {
        // File walking runs off the calling thread; the handler then delivers the result on its
        // own looper thread.
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    long cacheSize = getFolderSize(context.getCacheDir());
                    // The external cache is only counted when storage is mounted, since it may be
                    // unavailable otherwise.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        cacheSize += getFolderSize(context.getExternalCacheDir());
                    }
                    String size = getFormatSize(cacheSize);
                    msg.what = SUCCESS;
                    msg.obj = size;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = FAILURE;
                    // On failure the handler still gets a message, with "0KB" as its text.
                    msg.obj = "0KB";
                }

                handler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * 开启线程，清除缓存
     */
    public static void clearAllCache(final Context context, final Handler handler) {
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    deleteDir(context.getCacheDir());
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        deleteDir(context.getExternalCacheDir());
                    }
                    msg.what = SUCCESS;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = FAILURE;
                }

                handler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * 递归，删除全部文件
     */
    private static boolean deleteDir(File dir) {
        // Contents go first because File.delete cannot remove a non-empty directory. The walk
        // stops and returns false at the first child that fails to delete.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String aChildren : children) {
                    boolean success = deleteDir(new File(dir, aChildren));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        // A null directory counts as success; otherwise the directory itself is removed too.
        if (dir == null) {
            return true;
        } else {
            return dir.delete();
        }
    }

    /**
     * 递归，获取指定目录的大小
     */
    private static long getFolderSize(File file) throws Exception {
        long size = 0;
        // A null file or any other error is caught here, so the size gathered so far is returned.
        // listFiles returns null for a non-directory or an unreadable one, which adds 0.
        try {
            File[] fileList = file.listFiles();
            if (fileList != null) {
                for (File aFileList : fileList) {
                    size += aFileList.isDirectory() ? getFolderSize(aFileList) : aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化文件大小
     */
    private static String getFormatSize(double size) {
        // Each step divides by 1024 and stops at the first unit below 1. For example, 1536 bytes
        // is 1.5 KB, which gives "1.50KB". Anything under 1024 bytes returns "0K".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";
    }
}
