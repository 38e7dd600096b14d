package com.sysato.remoteAbroad.model.down;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file over HTTP into the app's own cache (before Android 7, whose installer reads only
 * plain files, the external storage root), named after the URL's last path segment, reporting
 * progress to the observer. Runs on the calling thread. A failed download is deleted and reported.
 */
public class DownloadManager {
    private static DownloadManager instance;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void download(String url, DownLoadObserver observer) {
        String name = Uri.parse(url).getLastPathSegment();
        DownloadInfo info = new DownloadInfo(name);
        HttpURLConnection conn = null;
        File file = new File(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? MyApplication.getInstance().getCacheDir() : Environment.getExternalStorageDirectory(), name);
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(8000);
            info.setTotal(conn.getContentLength());
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    info.setProgress(info.getProgress() + len);
                    observer.onNext(info);
                }
            }
            observer.onComplete();
        } catch (IOException e) {
            Utils.E("download failed: " + e);
            file.delete();
            observer.onError();
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
