/*
 * Persists app settings in one private SharedPreferences file through a lazily created singleton,
 * with a typed setter/getter pair per fixed key and static helpers that store a Serializable value
 * as Base64 text. getInstance must run before any other member, because it is the only place that
 * sets the shared static preferences and editor. Every setter writes through that one editor and
 * commits synchronously. The object helpers serialize with Java object streams, encode the bytes
 * to a Base64 string and save it through the same string path, reversing the steps on read.
 */
package com.sysato.remoteAbroad.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PreferenceUtils {
    /**
     * Name of the preferences file; every key below lives in it, so renaming it would leave
     * previously saved values unread.
     */
    private static final String PREFERENCE_NAME = "saveInfo";
    /**
     * Static so the instance getters and the static object helpers read the same store; it is
     * assigned by the constructor, which getInstance calls only once.
     */
    private static SharedPreferences mSharedPreferences;
    private static PreferenceUtils mPreferenceUtils;
    /**
     * One editor shared by all setters; getInstance replaces it on every call, so a setter works
     * only after getInstance has run at least once.
     */
    private static SharedPreferences.Editor editor;
    /**
     * These key strings are the stored format: changing one orphans the value saved under the old
     * key, and its getter falls back to its default.
     */
    private static String DEVICE = "FLAG_DEVICE";
    private static String HELP = "help";
    private static String X1_AISLE = "X1_aisle";
    private static String F4_AISLE1 = "F4_AISLE1";
    private static String F4_AISLE2 = "F4_AISLE2";
    private static String F4_AISLE3 = "F4_AISLE3";
    private static String F4_AISLE4 = "F4_AISLE4";
    private static String X5_AISLE5 = "X5_AISLE5";
    private static String GUIDE = "guide";
    private static String MORE = "more";
    private static String X4_STATUS = "x4_status";
    private static String LocationCode = "LocationCode";
    private static String PRIVACY = "privacy";
    private static String FIRST = "first";
    private static String ALARM_HELP = "alarm";
    private static String ADD_HELP = "add";
    private static String MANUAL_HELP = "manual";
    private static String TEMP="temp";
    private static String CW_HELP="cw_help";
    private static String LOCAL_CHANNEL_NAME = "channelName";
    private static String LOCAL_GROUP_NAME = "groupName";
    private static String LOCAL_DEVICE = "device_name";
    private static String PRODUCT_KEY = "ProductKey";
    private static String WIFI_NAME = "ssid";

    /**
     * Private so instances come only from getInstance; MODE_PRIVATE keeps the file readable by
     * this app alone.
     */
    private PreferenceUtils(Context context) {
        mSharedPreferences = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * Creates the singleton on the first call and reuses it afterwards, so the preferences stay
     * bound to the first context passed in. A fresh editor is taken on each call and replaces the
     * static one that every caller shares.
     */
    public static PreferenceUtils getInstance(Context context) {
        if (mPreferenceUtils == null) {
            mPreferenceUtils = new PreferenceUtils(context);
        }
        editor = mSharedPreferences.edit();
        return mPreferenceUtils;
    }

    public void setDevice(boolean flag) {
        editor.putBoolean(DEVICE, flag);
        // commit writes to disk synchronously and returns a success flag that is ignored here;
        // every setter below repeats this put-then-commit pattern.
        editor.commit();
    }

    public boolean getDevice() {
        return mSharedPreferences.getBoolean(DEVICE, false);
    }

    public void setHelp(boolean flag) {
        editor.putBoolean(HELP, flag);
        editor.commit();
    }

    public boolean getHelp() {
        // Unlike getDevice, an unset key reads as true here; getPrivacy, getFirst, getAlarmHelp,
        // getAddHelp, getManualHelp and getCWHelp use the same true default.
        return mSharedPreferences.getBoolean(HELP, true);
    }

    public void setX1Aisle(String flag) {
        editor.putString(X1_AISLE, flag);
        editor.commit();
    }

    public String getX1Aisle() {
        // Returns null when nothing was saved, so callers must null-check; the other plain string
        // getters behave the same, except getLocationCode.
        return mSharedPreferences.getString(X1_AISLE, null);
    }

    public void setF4_AISLE1(String flag) {
        editor.putString(F4_AISLE1, flag);
        editor.commit();
    }

    public String getF4_AISLE1() {
        return mSharedPreferences.getString(F4_AISLE1, null);
    }

    public void setF4_AISLE2(String flag) {
        editor.putString(F4_AISLE2, flag);
        editor.commit();
    }

    public String getF4_AISLE2() {
        return mSharedPreferences.getString(F4_AISLE2, null);
    }

    public void setF4_AISLE3(String flag) {
        editor.putString(F4_AISLE3, flag);
        editor.commit();
    }

    public String getF4_AISLE3() {
        return mSharedPreferences.getString(F4_AISLE3, null);
    }

    public void setF4_AISLE4(String flag) {
        editor.putString(F4_AISLE4, flag);
        editor.commit();
    }

    public String getF4_AISLE4() {
        return mSharedPreferences.getString(F4_AISLE4, null);
    }

    public void setX5Aisle5(String flag) {
        editor.putString(X5_AISLE5, flag);
        editor.commit();
    }

    public String getX5Aisle5() {
        return mSharedPreferences.getString(X5_AISLE5, null);
    }

    public void setGuide(boolean flag){
        editor.putBoolean(GUIDE, flag);
        editor.commit();
    }

    public boolean getGuide(){
        return mSharedPreferences.getBoolean(GUIDE, false);
    }

    public void setMore(boolean flag){
        editor.putBoolean(MORE, flag);
        editor.commit();
    }

    public boolean getMore(){
        return mSharedPreferences.getBoolean(MORE,false);
    }

    public void setX4Status(boolean flag){
        editor.putBoolean(X4_STATUS, flag);
        editor.commit();
    }

    public boolean getX4Status(){
        return mSharedPreferences.getBoolean(X4_STATUS,false);
    }

    public void setLocationCode(String code){
        editor.putString(LocationCode,code);
        editor.commit();
    }

    public String getLocationCode(){
        // Falls back to "86" when no code has been stored, so unlike the other string getters an
        // unset key gives a non-null value.
        return mSharedPreferences.getString(LocationCode,"86");
    }

    public void setPrivacy(boolean f){
        editor.putBoolean(PRIVACY,f);
        editor.commit();
    }

    public boolean getPrivacy(){
        return mSharedPreferences.getBoolean(PRIVACY,true);
    }

    public void setFirst(boolean f){
        editor.putBoolean(FIRST,f);
        editor.commit();
    }

    public boolean getFirst(){
        return mSharedPreferences.getBoolean(FIRST,true);
    }

    public void setAlarmHelp(boolean f){
        editor.putBoolean(ALARM_HELP,f);
        editor.commit();
    }

    public boolean getAlarmHelp(){
        return mSharedPreferences.getBoolean(ALARM_HELP,true);
    }

    public void setAddHelp(boolean f){
        editor.putBoolean(ADD_HELP,f);
        editor.commit();
    }

    public boolean getAddHelp(){
        return mSharedPreferences.getBoolean(ADD_HELP,true);
    }

    public void setManualHelp(boolean f){
        editor.putBoolean(MANUAL_HELP,f);
        editor.commit();
    }

    public boolean getManualHelp(){
        return mSharedPreferences.getBoolean(MANUAL_HELP,true);
    }


    public void setTemp(boolean f){
        editor.putBoolean(TEMP,f);
        editor.commit();
    }

    public boolean getTemp(){
        return mSharedPreferences.getBoolean(TEMP,false);
    }
    public void setCWHelp(boolean f){
        editor.putBoolean(CW_HELP,f);
        editor.commit();
    }

    public boolean getCWHelp(){
        return mSharedPreferences.getBoolean(CW_HELP,true);
    }

    public void setDeviceName(String name){
        editor.putString(LOCAL_DEVICE,name);
        editor.commit();
    }

    public String getDeviceName(){
        return mSharedPreferences.getString(LOCAL_DEVICE,null);
    }

    public void setProductKey(String key){
        editor.putString(PRODUCT_KEY,key);
        editor.commit();
    }

    public String getProductKey(){
        return mSharedPreferences.getString(PRODUCT_KEY,null);
    }

    public void setLocalGroupName(String key){
        editor.putString(LOCAL_GROUP_NAME,key);
        editor.commit();
    }

    public String getLocalGroupName(){
        return mSharedPreferences.getString(LOCAL_GROUP_NAME,null);
    }

    public void setLocalChannelName(String key){
        editor.putString(LOCAL_CHANNEL_NAME,key);
        editor.commit();
    }

    public String getLocalChannelName(){
        return mSharedPreferences.getString(LOCAL_CHANNEL_NAME,null);
    }

    public void setWifiName(String key){
        editor.putString(WIFI_NAME,key);
        editor.commit();
    }

    public String getWifiName(){
        return mSharedPreferences.getString(WIFI_NAME,null);
    }

    /**
     * 存储string数据
     *
     * @param key   键
     * @param value 值
     */
    private static void putString(String key, String value) {
        // Uses the static editor, so it throws a NullPointerException if getInstance has never
        // been called.
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 获取string数据，默认为空字符串
     *
     * @param key 键
     */
    private static String getString(String key) {
        // The empty-string default lets get treat a missing key and an empty value alike and
        // return null for both.
        return mSharedPreferences.getString(key, "");
    }

    /**
     * 保存对象
     *
     * @param key    键
     * @param object 要保存的对象，只能保存实现了serializable的对象
     */
    private static <T extends Serializable> void putObject(String key, T object) {

        try {
            // Any serialization or I/O failure is printed and swallowed, so the caller cannot tell
            // a failed save from a successful one.
            put(key, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取保存的Object对象
     *
     * @param key 键
     * @return 返回根据key得到的对象
     */
    private static <T extends Serializable> T getObject(String key) {
        T value = null;
        try {
            // The cast is unchecked because of erasure, so a stored object of the wrong type is
            // not caught here; the ClassCastException appears where the caller assigns the result.
            // Only exceptions thrown by get become a null return.
            value = (T) get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 该方法不只为对象类型
     */
    public static void put(String key, Object object) throws IOException {
        // A null object writes nothing, so whatever was stored under the key before stays in
        // place.
        if (object == null) {
            return;
        }
        // 将对象放到OutputStream中
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(
                byteArrayOutputStream);
        // Every object reachable from the argument must be Serializable, or writeObject throws
        // NotSerializableException, an IOException that reaches the caller.
        objectOutputStream.writeObject(object);
        // Base64 turns the binary stream into text that a string preference can hold; the DEFAULT
        // flag adds line breaks, which decoding with the same flag accepts.
        String value = new String(Base64.encode(
                byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
        byteArrayOutputStream.close();
        objectOutputStream.close();
        putString(key, value);
    } // end method put

    /**
     * 该方法为对象类型
     */
    public static Object get(String key) throws IOException,
            ClassNotFoundException {
        String wordBase64 = getString(key);
        // A missing key reads as the empty-string default and returns null here instead of
        // reaching the decoder.
        if (TextUtils.isEmpty(wordBase64)) {
            return null;
        }
        // 将base64格式字符串还原成byte数组
        byte[] objBytes = Base64.decode(wordBase64.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(objBytes);
        ObjectInputStream ois = new ObjectInputStream(bais);
        // 将byte数组转换成对象
        Object obj = ois.readObject();
        bais.close();
        ois.close();
        return obj;
    }// end method get
}
