/*
 * Builds and shows a QR code that identifies the current device, and lets the user save it as a
 * JPEG. The numeric code comes from the "qrCode" intent extra. When that extra is absent, it comes
 * instead from a text list fetched over HTTP for the device's product and delivered to a Handler.
 * Either way the code is zero-padded to five digits and appended to identifier. The result is
 * shown as text with the product type and encoded with the product name into an 800×800 bitmap. On
 * the HTTP path the code is also sent to the device through commParams.
 */
package com.sysato.remoteAbroad.main.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.MyHttpClient;
import com.sysato.remoteAbroad.databinding.ActivityQrcodeBinding;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

public class QRCodeActivity extends BaseActivity<ActivityQrcodeBinding> {
    /**
     * The current device from MyApplication; its product key, device name and iotId drive every
     * lookup in this screen.
     */
    private DeviceInfoBean bean;
    private long qrCode;
    private Map<String, String> dataMap;
    /**
     * The prefix to which the padded code is appended. The resulting string is both shown as text
     * and encoded in the QR image.
     */
    private String identifier = "1.1.49476";

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.conn_qr));

        bean = MyApplication.getInstance().getDeviceInfo();

        // 0xFFFFFFFFL is the default when the extra is missing, so exactly that value means the
        // code must be fetched from the network.
        qrCode = getIntent().getLongExtra("qrCode", 0xFFFFFFFFL);

        if (qrCode != 0xFFFFFFFFL) {
            int length = String.valueOf(qrCode).length();
            String code = "";
            // Left-pads to five digits. For qrCode 42 the length is 2, so the loop adds three
            // zeros: "00042", and identifier ends in "4947600042". Codes of five or more digits
            // are appended unchanged.
            for (int i = length; i < 5; i++) {
                code += "0";
            }
            code = code + qrCode;
            identifier += code;
            binding.setCode(identifier + "." + ProductKey.getType(bean.getProductKey()));

            // The content is the identifier and the product name on two lines. "H" and "1" become
            // the error-correction and margin hints.
            Bitmap qrBitmap = createQRCodeBitmap(identifier + "\n" + ProductKey.getName(bean.getProductKey()), 800, 800, "H", "1", Color.BLACK, Color.WHITE);
            if (qrBitmap != null) {
                binding.ivQr.setImageBitmap(qrBitmap);
            }
        } else {
            getData();
        }

        binding.tvSave.setOnClickListener(this);

        registerListener();

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_save:
                saveBitmap();
                break;
        }
    }

    @Override
    protected void originalData(OriginalData data) {
        if (data.getHeadBytes()[5] == 0x50) {
            byte identifierByte = data.getHeadBytes()[7];
        }
    }

    /**
     * 生成二位码
     */
    private Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix, String characterSet,
                                      String margin, int color_black, int color_white) {
        /** 1.参数合法性判断*/
        if (TextUtils.isEmpty(content)) { // 字符串内容判空
            return null;
        }
        if (widthPix < 0 || heightPix < 0) { // 宽和高都需要>=0
            return null;
        }

        try {
            /** 2.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8"); // 字符转码格式设置

            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, characterSet); // 容错级别设置
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin); // 空白边距设置
            }
            // An exception from encode is caught below and null is returned, which is why both
            // callers check for null before setting the image.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
                    widthPix, heightPix, hints);

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[widthPix * heightPix];
            // Fills row by row: pixel (x, y) lands at y * widthPix + x, so an 800×800 call fills
            // 640000 ints.
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    //bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
                    if (bitMatrix.get(x, y)) {
                        pixels[y * widthPix + x] = color_black; //设置每一个像素点
                    } else {
                        pixels[y * widthPix + x] = color_white;
                    }
                }
            }

            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);

            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private void saveBitmap() {
        Drawable drawable = binding.ivQr.getDrawable();
        // Nothing is saved until a QR bitmap has been set; a missing or non-bitmap drawable
        // returns without a message.
        if (!(drawable instanceof BitmapDrawable)) {
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        if (bitmap == null) {
            return;
        }
        String path;
        // Writes to the root of external storage when it is mounted, otherwise to the data
        // directory. The name is always QrCode.jpg, so each save replaces the last.
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory() + "/";
        } else {
            path = Environment.getDataDirectory() + "/";
        }

        File appFile = new File(path + "QrCode.jpg");
        try {
            if (!appFile.exists()) {
                appFile.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(path + "QrCode.jpg");
            // JPEG at quality 100. FileOutputStream truncates the existing file, so the image
            // replaces old content rather than adding to it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The success message is reached only without an exception. Failures are logged and shown.
            Utils.showComple(getString(R.string.save_album));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles what 1 with a non-null obj. Space-separated pairs such as "devA-123 devB-45678"
     * become {devA=123, devB=45678}. The key is the text before the first dash and the value is
     * the text between the first and second dash.
     */
    private Handler handler = new Handler(message -> {
        if (message.what == 1) {
            if (message.obj != null) {
                dataMap = new Hashtable<>();
                String[] datas = message.obj.toString().split(" ");

                for (String data : datas) {
                    dataMap.put(data.split("-")[0], data.split("-")[1]);
                }
                // A device missing from the list leaves the QR image empty and sends nothing.
                if (dataMap.get(bean.getDeviceName()) != null) {
                    int length = dataMap.get(bean.getDeviceName()).length();
                    String code = "";
                    // Applies the same five-digit left padding as the intent path, e.g. "7"
                    // becomes "00007" while "45678" stays as it is.
                    for (int i = length; i < 5; i++) {
                        code += "0";
                    }
                    code = code + dataMap.get(bean.getDeviceName());
                    identifier += code;
                    Utils.E("aabbcc:"+identifier);
                    binding.setCode(identifier + "." + ProductKey.getType(bean.getProductKey()));

                    Bitmap qrBitmap = createQRCodeBitmap(identifier + "\n" + ProductKey.getName(bean.getProductKey()), 800, 800, "H", "1", Color.BLACK, Color.WHITE);
                    if (qrBitmap != null) {
                        binding.ivQr.setImageBitmap(qrBitmap);
                    }

                    String data = Utils.sendData("00", "07", 4);
                    // Sends the code to the device given by iotId. The header from sendData comes
                    // first, followed by the code parsed as a float, passed through intToBytes2
                    // and hex-encoded.
                    commParams(data + Utils.bytesToHexFun2(Utils.intToBytes2(Float.parseFloat(dataMap.get(bean.getDeviceName())))), bean.getIotId());
                }
            }
        }
        return false;
    });

    private void getData() {
        // The product key selects the URL path. The reply is handed to handler above.
        String path = ProductKey.getUrl(bean.getProductKey());
        MyHttpClient.getInstance().getConn("http://files.example/remote" + path, handler);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unChannel runs on every pause, not only when the screen closes.
        unChannel();
    }
}
