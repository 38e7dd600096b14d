package com.sysato.remoteAbroad.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.sdk.MyApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers shared by every screen: device frames, number and date conversions, toasts and
 * logs. Frames are lower-case hex text; a request is an 8-byte header (bytes 0-4 zero, byte 5 the
 * type, byte 6 the payload length, byte 7 the command) followed by the payload.
 */
public class Utils {
    private static final String TAG = "remoteAbroad";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    // ---------------------------------------------------------------- frames

    /**
     * Request header for type/cmd with payload length len, followed by the given payload hex.
     * Callers may append more payload after it; len counts the whole payload.
     */
    public static String sendData(String type, String cmd, int len, String... hexData) {
        StringBuilder sb = new StringBuilder("0000000000");
        sb.append(type).append(String.format(Locale.US, "%02x", len & 0xff)).append(cmd);
        for (String hex : hexData) {
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Two lower-case hex digits per byte, e.g. {0x0A, 0xFF} gives "0aff".
     */
    public static String bytesToHexFun2(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Same as bytesToHexFun2.
     */
    public static String bytesToHex(byte[] bytes) {
        return bytesToHexFun2(bytes);
    }

    /**
     * A 4-byte field: the big-endian IEEE-754 bits of value as 8 hex digits. getUnsigned32 reads
     * it back.
     */
    public static String longToBytes4(float value) {
        return String.format(Locale.US, "%08x", Float.floatToIntBits(value));
    }

    /**
     * Reads a 4-byte field written by longToBytes4: big-endian IEEE-754 float.
     */
    public static float getUnsigned32(byte b0, byte b1, byte b2, byte b3) {
        int bits = (b0 & 0xff) << 24 | (b1 & 0xff) << 16 | (b2 & 0xff) << 8 | (b3 & 0xff);
        return Float.intBitsToFloat(bits);
    }

    /**
     * The whole part of value as a 4-byte big-endian unsigned number (times, volumes in ml, codes).
     */
    public static byte[] intToBytes2(double value) {
        long v = (long) value;
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    /**
     * Hex text of value without leading zeros, e.g. 400 gives "190".
     */
    public static String intToHex(int value) {
        return Integer.toHexString(value);
    }

    /**
     * Binary text of value, e.g. 5 gives "101".
     */
    public static String changeBase(int value) {
        return Integer.toBinaryString(value);
    }

    /**
     * Parses text in the given radix, e.g. ("0101", 2) gives 5.
     */
    public static int changeBase(String value, int radix) {
        return Integer.parseInt(value, radix);
    }

    /**
     * The characters in reverse order joined by ",", e.g. "0011" gives "1,1,0,0", so item i is bit
     * i of a binary mask.
     */
    public static String reverseOutPut(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = s.length() - 1; i >= 0; i--) {
            sb.append(s.charAt(i));
            if (i > 0) sb.append(',');
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- numbers

    /**
     * value rounded half-up to two decimals, written without trailing zeros but with at least one
     * decimal ("0.0", "1.5", "2.68"), so Float.parseFloat reads it back.
     */
    public static String keep2(double value) {
        float f = (float) value;
        if (Float.isNaN(f) || Float.isInfinite(f)) return String.valueOf(f);
        BigDecimal bd = new BigDecimal(Float.toString(f)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        if (bd.scale() < 1) bd = bd.setScale(1);
        return bd.toPlainString();
    }

    /**
     * A stored volume text shown with one decimal, e.g. "5" gives "5.0"; text that is no number is
     * returned as it is.
     */
    public static String changeFloat(String value) {
        try {
            return new BigDecimal(value.trim()).setScale(1, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * True for a plain decimal number such as "12", "-3" or "25.5".
     */
    public static boolean isNumeric(String s) {
        return s != null && s.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * Celsius to the display unit: Fahrenheit when fahrenheit is true, else unchanged.
     */
    public static float tempConversion(boolean fahrenheit, float celsius) {
        return fahrenheit ? celsius * 1.8f + 32 : celsius;
    }

    /**
     * Fahrenheit to Celsius.
     */
    public static float celsius(float fahrenheit) {
        return (fahrenheit - 32) / 1.8f;
    }

    /**
     * Unit symbol of the temperature display setting.
     */
    public static String getSymbol(boolean fahrenheit) {
        return fahrenheit ? "°F" : "°C";
    }

    /**
     * A stored sensor reading as number text. The -999 gap marker stays "-999"; temperatures (type
     * 5) are shown in the user's unit, as the lists show them, with two decimals.
     */
    public static String getSensorValue(double value, int type) {
        if (value == -999) return "-999";
        return type == 5 ? keep2(tempConversion(PreferenceUtils.getInstance(getContext()).getTemp(), (float) value)) : String.valueOf(value);
    }

    // ---------------------------------------------------------------- dates and times

    public static String getCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getDate() {
        return getDate(new Date());
    }

    /**
     * date as "yyyy-MM-dd".
     */
    public static String getDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /**
     * The day delta days after day (both "yyyy-MM-dd"); a negative delta goes back.
     */
    public static String setDate(int delta, String day) {
        Calendar c = Calendar.getInstance();
        c.setTime(parse("yyyy-MM-dd", day));
        c.add(Calendar.DAY_OF_MONTH, delta);
        return getDate(c.getTime());
    }

    /**
     * Now as "yyyy.MM.dd HH:mm:ss", the form getDateToHex reads.
     */
    public static String getTime() {
        return getCurrentTime("yyyy.MM.dd HH:mm:ss");
    }

    /**
     * Now as "HH:mm".
     */
    public static String getTime1() {
        return getCurrentTime("HH:mm");
    }

    /**
     * Milliseconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String stampToDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" as milliseconds; 0 for text that does not parse.
     */
    public static long dateToStamp(String dateTime) {
        Date d = parse("yyyy-MM-dd HH:mm:ss", dateTime);
        return d == null ? 0 : d.getTime();
    }

    /**
     * Seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05".
     */
    public static String secToTime(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * Minutes of the day as "HH:mm", e.g. 545 gives "09:05"; past midnight wraps to the next day.
     */
    public static String getTimeHs(int minutes) {
        return String.format(Locale.US, "%02d:%02d", minutes / 60 % 24, minutes % 60);
    }

    /**
     * A run time in seconds as hours and minutes, e.g. 9000 gives "2h30min", 3600 gives "1h".
     */
    public static String timeBy(long seconds) {
        long minutes = seconds % 3600 / 60;
        return seconds / 3600 + "h" + (minutes > 0 ? minutes + "min" : "");
    }

    /**
     * "yyyy.MM.dd HH:mm:ss" as six bytes hex: year - 2000, month, day, hour, minute, second.
     */
    public static String getDateToHex(String time) {
        Calendar c = Calendar.getInstance();
        c.setTime(parse("yyyy.MM.dd HH:mm:ss", time));
        return bytesToHexFun2(new byte[]{(byte) (c.get(Calendar.YEAR) - 2000), (byte) (c.get(Calendar.MONTH) + 1),
                (byte) c.get(Calendar.DAY_OF_MONTH), (byte) c.get(Calendar.HOUR_OF_DAY),
                (byte) c.get(Calendar.MINUTE), (byte) c.get(Calendar.SECOND)});
    }

    /**
     * Whole days from the date ("yyyy-MM-dd", unpadded fields allowed) to today; negative for a
     * future date.
     */
    public static int getDays(String date) {
        Date d = parse("yyyy-MM-dd", date);
        return (int) Math.round((startOfDay(new Date()) - startOfDay(d)) / (double) DAY_MS);
    }

    /**
     * Same day count as getDays, as decimal text ("yyyy-M-d" input).
     */
    public static String timeDifference(String date) {
        return String.valueOf(getDays(date));
    }

    /**
     * The localized word for today or yesterday when dateTime ("yyyy-MM-dd HH:mm:ss") falls on
     * one of them, else its date part.
     */
    public static String formatDateTime(String dateTime) {
        String day = dateTime.split(" ")[0];
        int days = getDays(day);
        if (days == 0) return getContext().getString(R.string.today);
        if (days == 1) return getContext().getString(R.string.yesterday);
        return day;
    }

    /**
     * Where today's two-hour slot stands now: 0 while now lies in [slot * 2h, slot * 2h + runMs],
     * -1 when the slot is still to come today, 1 when it is over.
     */
    public static int verIsCurrentTime(int slot, long runMs) {
        Calendar c = Calendar.getInstance();
        long now = ((c.get(Calendar.HOUR_OF_DAY) * 60L + c.get(Calendar.MINUTE)) * 60 + c.get(Calendar.SECOND)) * 1000;
        long start = slot * 2L * 60 * 60 * 1000;
        if (now < start) return -1;
        return now <= start + runMs ? 0 : 1;
    }

    /**
     * The weekdays set in mask, bit i = R.array.week[i] (Monday first), joined by " ".
     */
    public static String getWeekDays(int mask) {
        return weekNames(R.array.week, mask, " ");
    }

    /**
     * The weekdays set in mask, bit i = R.array.x2s_week1[i] (Sunday first), joined by ", ".
     */
    public static String week(int mask) {
        return weekNames(R.array.x2s_week1, mask, ", ");
    }

    /**
     * The weekdays set in mask, bit i = R.array.x2s_week1[i] (Sunday first), joined by " ".
     */
    public static String weekDays(int mask) {
        return weekNames(R.array.x2s_week1, mask, " ");
    }

    private static String weekNames(int arrayRes, int mask, String separator) {
        String[] names = getContext().getResources().getStringArray(arrayRes);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < names.length && i < 7; i++) {
            if ((mask >> i & 1) == 1) {
                if (sb.length() > 0) sb.append(separator);
                sb.append(names[i]);
            }
        }
        return sb.toString();
    }

    private static Date parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static long startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    // ---------------------------------------------------------------- messages and logs

    public static void show(String msg) {
        toast(msg, false);
    }

    /**
     * Completion notice: a longer toast in the middle of the screen.
     */
    public static void showComple(String msg) {
        toast(msg, true);
    }

    /**
     * Shows the device's error status; 0 means success and shows nothing.
     */
    public static void errorCode(byte code) {
        if (code != 0) show(getContext().getString(R.string.error_code, code & 0xff));
    }

    /**
     * Shows the pH probe's error status; 0 means success and shows nothing.
     */
    public static void PHErrorCode(byte code) {
        if (code != 0) show(getContext().getString(R.string.ph_error_code, code & 0xff));
    }

    public static void I(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void E(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    private static void toast(String msg, boolean complete) {
        Runnable r = () -> {
            Toast toast = Toast.makeText(getContext(), msg, complete ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            if (complete) toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    private static Context getContext() {
        return MyApplication.getInstance();
    }

    // ---------------------------------------------------------------- device and app state

    /**
     * The bare language of the current configuration, e.g. "zh", "ja", "en".
     */
    public static String getCurrentLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * True when an active network is connected.
     */
    public static boolean isNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when the GPS or the network location provider is on.
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * The app's versionName, or "" when unknown.
     */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares dotted versions part by part as numbers, so "1.0.9" is lower than "1.0.10"; a part
     * that is not a number is compared as text. A missing part counts as 0.
     */
    public static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            String p = k < x.length ? x[k].trim() : "0";
            String q = k < y.length ? y[k].trim() : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(p), Long.parseLong(q));
            } catch (NumberFormatException e) {
                c = p.compareTo(q);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * The name of this process as Android reports it, else the package name.
     */
    public static String getAppProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid && info.processName != null) return info.processName;
            }
        }
        return context.getPackageName();
    }
}
