/*
 * Opens the default back camera onto the preview surface and decodes QR codes one preview frame at
 * a time until a frame yields a serial. The camera is opened from surfaceCreated, or from the
 * permission result when the surface already exists, and it is released in surfaceDestroyed or
 * once a serial is found; a null camera field is what marks it closed. Each frame arrives through
 * a one-shot callback, is decoded on a pool thread, and the result goes back to the main thread,
 * which either asks for the next frame or starts ManualInputActivity with the serial.
 */
package com.sysato.remoteAbroad.zxing.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.QrCameraBinding;
import com.sysato.remoteAbroad.main.ui.ManualInputActivity;

import java.io.IOException;
import java.util.List;

/**
 * Scans the device's QR code from the camera preview. The code's first line is the serial
 * ("1.1.49476" + five digits); ManualInputActivity takes it as if it were typed there. "Unable to
 * scan" opens ManualInputActivity empty.
 */
public class CaptureActivity extends BaseActivity<QrCameraBinding> implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Non-null only between a successful openCamera and closeCamera; openCamera, onPreviewFrame
     * and the posted result all test it.
     */
    private Camera camera;

    @Override
    public int getLayoutId() {
        return R.layout.qr_camera;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.ivClose.setOnClickListener(this);
        binding.tvUnable.setOnClickListener(this);
        // The callback is registered before any permission request, so when permission is already
        // held, surfaceCreated opens the camera without further steps.
        binding.previewView.getHolder().addCallback(this);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is never checked; every permission result simply retries opening the
            // camera.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_unable:
                startActivity(ManualInputActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SurfaceHolder holder = binding.previewView.getHolder();
        // surfaceCreated may already have run and returned early for lack of permission, so this
        // retries once the surface is valid; a denial is caught by openCamera's own permission
        // check.
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            openCamera(holder);
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        closeCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        // surfaceCreated and the permission result can both reach here, and this guard stops a
        // second open.
        if (camera != null || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            // This turns only the on-screen preview for portrait; the frame bytes given to
            // onPreviewFrame keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous-picture focus is set only when the camera lists it; otherwise the
            // camera's default focus mode stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // A one-shot callback delivers a single frame, so only one decode is in flight; the
            // next frame is requested only after that decode's result.
            camera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // An open or setup failure releases whatever was opened and leaves camera null, so a
            // later surfaceCreated can try again.
            closeCamera();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is cleared before release, so no frame is delivered for a released
            // camera.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Decodes one preview frame off the main thread; a frame without a serial asks for the next. */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (data == null || camera == null) {
            return;
        }
        // The size is read here, before the pool task, because the camera may already be released
        // when the task runs.
        Camera.Size size = cam.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        ThreadPool.DefaultThreadPool.getInstance().submit(() -> {
            String serial = serial(decode(data, width, height));
            ThreadPool.MainThreadHandler.getInstance().post(() -> {
                // The camera closed or the screen began finishing while the frame was decoding, so
                // the result is dropped and no further frame is requested.
                if (camera == null || isFinishing()) {
                    return;
                }
                if (serial == null) {
                    camera.setOneShotPreviewCallback(this);
                } else {
                    closeCamera();
                    startActivity(new Intent(this, ManualInputActivity.class).putExtra("serial", serial));
                    finish();
                }
            });
        });
    }

    /** The QR text in an NV21 preview frame, or null when the frame holds none. */
    static String decode(byte[] yuv, int width, int height) {
        try {
            // The whole frame is scanned, not just the viewfinder square; the luminance source
            // reads the first width times height bytes, which in NV21 are the Y plane, and false
            // means no horizontal flip.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The serial on the code's first line when it ends in five digits, else null. */
    static String serial(String text) {
        if (text == null) {
            return null;
        }
        // Only the first line counts, and matches needs the whole trimmed line to end in five
        // digits: "AB12345\nmore" gives "AB12345", while "AB1234" gives null; an empty text splits
        // to one empty line and also gives null.
        String serial = text.split("\n")[0].trim();
        return serial.matches(".*\\d{5}") ? serial : null;
    }
}
