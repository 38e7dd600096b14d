/*
 * Shows an app-update dialog and, depending on the device language, either downloads the new APK
 * in the app with a live percentage or opens the Play Store listing. The caller sets describe, url
 * and version and then calls showUpdateDialog; the dialog, the permission request and the install
 * step all need the context passed to the second constructor. Download progress goes from a
 * background thread through a Handler whose callback writes tv_progress, so the dialog must be
 * built before a download starts. When the download completes, the package installer is started
 * and the current process is killed.
 */
package com.sysato.remoteAbroad.model.down;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 描述 更新app
 */

public class UpdateVersion {
    /**
     * Release-notes text placed in the dialog body; set through setDescribe before the dialog is
     * shown.
     */
    private String describe;
    /**
     * Address handed to download when the update button is tapped in a Chinese locale.
     */
    private String url;
    private String version;
    private Context context;
    /**
     * Request code passed to requestPermissions; the activity's permission-result callback
     * receives this value.
     */
    private final int CHECK_STORAGE_PERMISSION = 18;
    /**
     * Bound to the looper of the thread that constructs this object, and cleared to null once a
     * download completes.
     */
    private Handler handler;
    /**
     * Assigned only in showUpdateDialog; the progress callbacks dereference this and tv_progress,
     * so they depend on the dialog having been built.
     */
    private ProgressBar pBar;
    private TextView tv_progress;

    /**
     * Leaves context null, and nothing else in this class assigns it, so the dialog, the package
     * check and the install step need the other constructor.
     */
    public UpdateVersion() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Progress arrives as the text done&total. For example, 512&2048 splits into 512
                // and 2048 and shows 25 with a percent sign, formatted by Utils.keep2. A message
                // without & is ignored, and a total of 0 yields an infinite or NaN ratio in float
                // division.
                String[] _update = msg.obj.toString().split("&");
                if (_update.length > 1)
                    tv_progress.setText(Utils.keep2(Float.parseFloat(_update[0]) / Float.parseFloat(_update[1]) * 100) + "%");
                // Returning false lets the Handler fall through to its own handleMessage, which
                // does nothing by default.
                return false;
            }
        });

    }

    public UpdateVersion(Context context) {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                String[] _update = msg.obj.toString().split("&");
                if (_update.length > 1)
                    tv_progress.setText(Utils.keep2(Float.parseFloat(_update[0]) / Float.parseFloat(_update[1]) * 100) + "%");
                return false;
            }
        });
        this.context = context;
        // Runtime permissions apply from API 23; when write storage is not granted, both read and
        // write are requested. The cast throws ClassCastException unless the context is a
        // BaseActivity. The request is asynchronous, so the constructor returns before the user
        // answers.
        if (Build.VERSION.SDK_INT >= 23 && ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((BaseActivity) context, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, CHECK_STORAGE_PERMISSION);
        }
    }

    public void showUpdateDialog() {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        View dview = LayoutInflater.from(context).inflate(R.layout.dialog_update_app, null);
        dialog.setContentView(dview);
        // Touching outside does not dismiss the dialog, and the width below is forced to match the
        // parent.
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        ImageView iv_close =  dview.findViewById(R.id.iv_close);
        TextView tv_version = dview.findViewById(R.id.tv_version);
        TextView tv_content = dview.findViewById(R.id.tv_content);
        LinearLayout line_content =  dview.findViewById(R.id.line_content);
        LinearLayout line_prrgress =  dview.findViewById(R.id.line_progress);
        // These two fields are shared with the download callbacks, so each new dialog replaces the
        // views that progress is written to.
        tv_progress =  dview.findViewById(R.id.tv_progress);
        pBar =  dview.findViewById(R.id.mBar);
        iv_close.setOnClickListener(view -> dialog.dismiss());
        tv_version.setText(context.getString(R.string.new_version) + version);
        tv_content.setText(describe);
        dview.findViewById(R.id.tv_to_update).setOnClickListener(view -> {
            // The locale decides the path. One containing zh downloads in the app and hides the
            // close button so the dialog stays up during the download; any other locale goes to
            // the Play Store.
            String local = Utils.getCurrentLanguage(context);
            if (local.contains("zh")) {
                iv_close.setVisibility(View.INVISIBLE);
                line_content.setVisibility(View.GONE);
                line_prrgress.setVisibility(View.VISIBLE);
                download(url);
            } else {
                // setPackage pins the intent to the Play Store app, so only it handles the link;
                // without that app, the go_google message is passed to Utils.show instead.
                if (isAppInstalled("com.android.vending")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.sysato.remoteAbroad"));
                    intent.setPackage("com.android.vending");
                    context.startActivity(intent);
                } else {
                    Utils.show(context.getString(R.string.go_google));
                }
            }
        });
        dialog.show();
    }


    private void downFile(final String urlStr) {
        new Thread() {
            @Override
            public void run() {
                try {
                    String sdcard = Environment.getExternalStorageState();
                    String file = null;
                    if (sdcard.equals(Environment.MEDIA_MOUNTED)) {
                        file = Environment.getExternalStorageDirectory() + "/";
                    } else {
                        file = Environment.getDataDirectory() + "/";
                    }
                    URL url = new URL(urlStr);
                    HttpURLConnection conn =
                            (HttpURLConnection) url.openConnection();
                    conn.setReadTimeout(5000);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Charset", "GBK,utf-8;q=0.7,*;q=0.3");
                    int max = conn.getContentLength();
                    InputStream is = conn.getInputStream();
                    pBar.setMax(max);
                    if (is != null) {
                        String apkName = context.getResources().getString(R.string.app_name) + ".apk";
                        File ApkFile = new File(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? context.getCacheDir().getPath() : file, apkName);
                        FileOutputStream fos = new FileOutputStream(ApkFile);
                        int count = 0;
                        byte[] buffer = new byte[1024];
                        int len = 0;
                        while ((len = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                            count += len;
                            pBar.setProgress(count);
                            Message message = new Message();
                            message.what = 1;
                            message.obj = count + "&" + max;
                            handler.sendMessage(message);
                        }
                        fos.flush();
                        fos.close();
                        down();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * Runs DownloadManager on a new thread. The observer's callbacks feed the progress bar and the
     * handler, and on completion they pass the file name to update.
     */
    private void download(final String urlStr) {
        new Thread() {
            @Override
            public void run() {
                DownloadManager.getInstance().download(urlStr, new DownLoadObserver() {
                    @Override
                    public void onComplete() {
                        // downloadInfo here is a field inherited from DownLoadObserver, not the
                        // onNext parameter; when it is null nothing happens and the dialog stays
                        // on the progress view.
                        if (downloadInfo != null) {
                            Utils.E("下载完成\t" + downloadInfo.getFileName());
                            handler = null;
                            // update starts the installer and then kills this process, so nothing
                            // after this call runs.
                            update(downloadInfo.getFileName());
                        }
                    }

                    @Override
                    public void onNext(DownloadInfo downloadInfo) {
                        super.onNext(downloadInfo);
                        // Bar maximum and position are set from this callback's thread, and the
                        // same numbers go to the handler as progress&total for the percentage
                        // text.
                        pBar.setMax((int) downloadInfo.getTotal());
                        pBar.setProgress((int) downloadInfo.getProgress());
                        Message message = new Message();
                        message.what = 1;
                        message.obj = ((int) downloadInfo.getProgress()) + "&" + ((int) downloadInfo.getTotal());
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError() {
                        // Posting through the view sets the failure text on the UI thread,
                        // whatever thread calls onError.
                        tv_progress.post(() -> tv_progress.setText(R.string.failed));
                    }
                });

            }
        }.start();

    }

    private void down() {
        handler = null;
        update();
    }

    private void update(String... file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data;
        // 判断版本大于等于7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = Utils.getAppProcessName(context)
                    + ".fileProvider";
            // With no argument, as in update(), the name falls back to app_name plus .apk;
            // download passes the server file name instead.
            String down_file = file != null && file.length > 0 ? file[0] : context.getResources().getString(R.string.app_name) + ".apk";
            data = FileProvider.getUriForFile(context, authority,
                    new File(context.getCacheDir(), down_file));
            // setFlags replaces any existing flags, so it must come before addFlags adds the read
            // grant.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String down_file = file != null && file.length > 0 ? file[0] : context.getResources().getString(R.string.app_name) + ".apk";
            // Below 7.0 a plain file Uri at the root of external storage is used.
            data = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), down_file));

        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        context.startActivity(intent);
        // Kills this app's process right after starting the installer, so update never returns
        // normally.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * describe and version are read when showUpdateDialog builds its views, so set them before
     * calling it.
     */
    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns true when the package manager finds the given package name; a NameNotFoundException
     * is caught and reported as false.
     */
    public boolean isAppInstalled(String uri) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;

        try {
            packageInfo = pm.getPackageInfo(uri, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }
}
