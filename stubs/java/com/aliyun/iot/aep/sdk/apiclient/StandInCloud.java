// Stand-in for the IoT cloud service and the devices behind it: an in-memory store loaded from standin-cloud.json.
package com.aliyun.iot.aep.sdk.apiclient;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * The cloud keeps accounts, devices (bindings, properties, property history, OTA records),
 * feedback topics and message records. A device answers a PumpSerialNumber write on the
 * MobileChannel downstream listeners with the reply its record holds for the request's
 * type/command (header bytes 5 and 7) and leading payload bytes, else for its type/command, else with
 * a plain acknowledgement. The one state it computes is its clock: 00/02 answers the phone's time plus
 * the device's offset, which a 00/01 clock set stores.
 *
 * Public API for tests and tries: {@link #addDevice}, {@link #addTopic}, {@link #setReply}, {@link #frames},
 * {@link #reset}.
 */
public final class StandInCloud {

    public static final String SEED = "standin-cloud.json";
    public static final String PROPERTY_SIGNED_IN = "standin.signedIn";
    public static final String SUPPORTED_PRODUCTS_PATH = "/living/product/supported/list";
    static final String DOWNSTREAM_TOPIC = "/thing/properties";
    private static final String FRAME_PROPERTY = "PumpSerialNumber";

    private static boolean loaded;
    private static String currentAccount;
    private static String firstAccount;
    private static final Map<String, JSONObject> accounts = new LinkedHashMap<>();
    private static final Map<String, Device> devices = new LinkedHashMap<>();
    private static JSONArray products = new JSONArray();
    private static JSONObject router;
    private static final List<JSONObject> topics = new ArrayList<>();
    private static final List<JSONObject> messages = new ArrayList<>();
    private static final List<String[]> downstream = new ArrayList<>();
    private static long nextId = 1000;

    private StandInCloud() {
    }

    private static final class Device {
        String iotId;
        String productKey;
        String deviceName;
        String nickName;
        String productName;
        int status = 1;
        String thingType = "DEVICE";
        String owner;
        String token;
        String firmwareVersion = "1.0.0";
        JSONObject ota;
        String upgradedTo;
        long clockOffset;
        final Map<String, String> replies = new LinkedHashMap<>();
        final Map<String, String> setReplies = new LinkedHashMap<>();
        final JSONObject properties = new JSONObject();
        final List<JSONObject> timeline = new ArrayList<>();
    }

    // ---------------------------------------------------------------- public test API

    /**
     * Adds a device from a JSON record in the seed's format, e.g.
     * {"productKey":"a2e9wu3EgvU","deviceName":"X1TEST","nickName":"X1","owner":"demo@example.com"}.
     * Without "owner" the device is unbound (found by discovery). Returns its iotId.
     */
    public static synchronized String addDevice(String deviceJson) {
        load();
        try {
            Device device = readDevice(new JSONObject(deviceJson));
            devices.put(device.iotId, device);
            return device.iotId;
        } catch (JSONException e) {
            throw new IllegalArgumentException("bad device record: " + deviceJson, e);
        }
    }

    /**
     * Adds a feedback topic from a JSON record, e.g. {"account":"demo@example.com","content":"Pump 2 is loud",
     * "replyStatus":0,"feedBackReplyList":[{"type":2,"content":"Please clean it"}]} (replyStatus 0: a
     * reply not read yet). Missing fields are filled as /feedback/add fills them. Returns its id.
     */
    public static synchronized long addTopic(String topicJson) {
        load();
        try {
            JSONObject topic = new JSONObject(topicJson);
            long now = System.currentTimeMillis();
            topic.put("id", nextId++);
            for (String key : new String[]{"mobileSystem", "appVersion", "productKey", "content", "iotId", "mobileModel", "contact", "topic", "nickName", "devicename"}) {
                topic.put(key, topic.optString(key));
            }
            for (String key : new String[]{"type", "gmtCreate", "gmtModified", "gmtLastFeedback", "gmtLastReply"}) {
                topic.put(key, topic.optLong(key, key.equals("type") ? 1 : now));
            }
            JSONArray replies = topic.optJSONArray("feedBackReplyList");
            for (int i = 0; replies != null && i < replies.length(); i++) {
                JSONObject reply = replies.getJSONObject(i);
                reply.put("id", nextId++);
                reply.put("topicid", topic.getLong("id"));
                reply.put("gmtCreate", reply.optLong("gmtCreate", now));
            }
            topic.put("feedBackReplyList", replies != null ? replies : new JSONArray());
            topics.add(topic);
            return topic.getLong("id");
        } catch (JSONException e) {
            throw new IllegalArgumentException("bad topic record: " + topicJson, e);
        }
    }

    /**
     * Makes the device answer requests of this type/command (hex, e.g. "01", "07") with the
     * given reply frame (hex, 8-byte header and body), before any reply of its record.
     */
    public static synchronized void setReply(String iotId, String type, String cmd, String replyHex) {
        load();
        device(iotId).setReplies.put((type + cmd).toLowerCase(Locale.ROOT), replyHex);
    }

    /** The command frames written to the device's PumpSerialNumber property, oldest first. */
    public static synchronized List<String> frames(String iotId) {
        load();
        List<String> result = new ArrayList<>();
        for (JSONObject entry : device(iotId).timeline) {
            if (FRAME_PROPERTY.equals(entry.optString("property"))) {
                result.add(entry.optString("data"));
            }
        }
        return result;
    }

    /** Drops all state and listeners and loads the seed again at next use. */
    public static synchronized void reset() {
        loaded = false;
        currentAccount = null;
        firstAccount = null;
        accounts.clear();
        devices.clear();
        products = new JSONArray();
        router = null;
        topics.clear();
        messages.clear();
        downstream.clear();
        MobileChannel.getInstance().reset();
    }

    /** The reply frame the device sends for a request frame: its stored reply, else an acknowledgement. */
    public static synchronized String answer(String iotId, String frameHex) {
        load();
        return reply(device(iotId), frameHex);
    }

    // ---------------------------------------------------------------- sign-in, provisioning

    public static synchronized void signIn(String account) {
        load();
        if (!accounts.containsKey(account)) {
            JSONObject record = new JSONObject();
            put(record, "account", account);
            accounts.put(account, record);
        }
        currentAccount = account;
    }

    public static synchronized void signOut() {
        load();
        currentAccount = null;
    }

    /** The signed-in account's record ({"account", optional "nick", "mobileLocationCode"}), or null. */
    public static synchronized JSONObject account() {
        load();
        return currentAccount == null ? null : accounts.get(currentAccount);
    }

    /** Devices nobody has bound, as discovery reports them (with the token that binds them). */
    public static synchronized List<DeviceInfo> unboundDevices() {
        load();
        List<DeviceInfo> result = new ArrayList<>();
        for (Device device : devices.values()) {
            if (device.owner == null) {
                result.add(info(device));
            }
        }
        return result;
    }

    /** Whether the seed's router takes this Wi-Fi password (any, when the seed names no router). */
    public static synchronized boolean routerAccepts(String password) {
        load();
        return router == null || router.optString("password").equals(password);
    }

    /** Whether an unbound device of the family with this hotspot prefix waits (its hotspot is open). */
    public static synchronized boolean hotspotOpen(String hotspotPrefix) {
        load();
        for (Device device : devices.values()) {
            if (device.owner == null && hotspotPrefix.equals(hotspotPrefix(device.productKey))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Provisions the device being added: an unbound device of the product, or (productKey null) of
     * the family whose hotspot starts with hotspotPrefix ("hotspotPrefix" of its product, default
     * SYSATO_); a new device of the product when none waits. Null when nothing fits.
     */
    public static synchronized DeviceInfo provision(String productKey, String hotspotPrefix) {
        load();
        for (Device device : devices.values()) {
            if (device.owner == null && (productKey != null ? productKey.equals(device.productKey)
                    : hotspotPrefix != null && hotspotPrefix.equals(hotspotPrefix(device.productKey)))) {
                return info(device);
            }
        }
        if (productKey == null || productKey.isEmpty()) {
            return null;
        }
        Device device = new Device();
        device.iotId = newIotId();
        device.productKey = productKey;
        device.deviceName = "SN" + (nextId++);
        device.productName = productName(productKey);
        device.token = newToken();
        devices.put(device.iotId, device);
        return info(device);
    }

    /** The bind token of a device nobody else has bound, or null. */
    public static synchronized String tokenFor(String productKey, String deviceName) {
        load();
        Device device = find(productKey, deviceName);
        if (device == null || (device.owner != null && !device.owner.equals(currentAccount))) {
            return null;
        }
        return device.token;
    }

    // ---------------------------------------------------------------- requests

    static synchronized IoTResponse handle(IoTRequest request) {
        load();
        String path = request.getPath();
        JSONObject params = toJson(request.getParams());
        if (path == null || !known(path)) {
            return error(404, "unknown API path: " + path);
        }
        if (currentAccount == null) {
            return error(401, "not signed in");
        }
        try {
            switch (path) {
                case "/uc/listBindingByAccount":
                    return listBindings();
                case "/uc/unbindAccountAndDev":
                    return unbind(params);
                case "/uc/setDeviceNickName":
                    return setNickName(params);
                case "/awss/token/user/bind":
                    return bind(params);
                case "/thing/properties/set":
                    return setProperties(params);
                case "/thing/properties/get":
                    return getProperties(params);
                case "/thing/property/timeline/get":
                    return timeline(params);
                case "/thing/info/get":
                    return thingInfo(params);
                case "living/ota/firmware/file/get":
                    return otaFile(params);
                case "living/ota/confirm":
                    return otaConfirm(params);
                case "living/ota/progress/get":
                    return otaProgress(params);
                case "account/unregister":
                    return unregister();
                case "/feedback/redpoint/get":
                    return redPoint();
                case "/feedback/add":
                    return feedbackAdd(params);
                case "/feedbacklist/querybyuid":
                    return feedbackList(params);
                case "/feedback/getbytopicId":
                    return feedbackTopic(params);
                case "/feedback/reply/add":
                    return feedbackReply(params);
                case "/feedback/reply/status/readable/update":
                    return feedbackRead(params);
                case "/message/center/record/query":
                    return messageQuery(params);
                case "/message/center/record/modify":
                    return messageModify(params);
                case "/message/center/record/delete":
                    return messageDelete(params);
                case SUPPORTED_PRODUCTS_PATH:
                    return supportedProducts();
                default:
                    return error(404, "unknown API path: " + path);
            }
        } catch (JSONException e) {
            return error(400, "bad parameters: " + e.getMessage());
        }
    }

    private static boolean known(String path) {
        switch (path) {
            case "/uc/listBindingByAccount":
            case "/uc/unbindAccountAndDev":
            case "/uc/setDeviceNickName":
            case "/awss/token/user/bind":
            case "/thing/properties/set":
            case "/thing/properties/get":
            case "/thing/property/timeline/get":
            case "/thing/info/get":
            case "living/ota/firmware/file/get":
            case "living/ota/confirm":
            case "living/ota/progress/get":
            case "account/unregister":
            case "/feedback/redpoint/get":
            case "/feedback/add":
            case "/feedbacklist/querybyuid":
            case "/feedback/getbytopicId":
            case "/feedback/reply/add":
            case "/feedback/reply/status/readable/update":
            case "/message/center/record/query":
            case "/message/center/record/modify":
            case "/message/center/record/delete":
            case SUPPORTED_PRODUCTS_PATH:
                return true;
            default:
                return false;
        }
    }

    /** Sends the device answers queued by the last request, each in its own main-looper turn. */
    static void flushDownstream() {
        List<String[]> pending;
        synchronized (StandInCloud.class) {
            pending = new ArrayList<>(downstream);
            downstream.clear();
        }
        for (String[] message : pending) {
            new Handler(Looper.getMainLooper()).post(() -> MobileChannel.getInstance().dispatch(message[0], message[1]));
        }
    }

    private static IoTResponse listBindings() throws JSONException {
        JSONArray data = new JSONArray();
        for (Device device : devices.values()) {
            if (currentAccount.equals(device.owner)) {
                data.put(bean(device));
            }
        }
        JSONObject result = new JSONObject();
        result.put("total", data.length());
        result.put("pageNo", 1);
        result.put("pageSize", data.length());
        result.put("data", data);
        return ok(result);
    }

    private static IoTResponse unbind(JSONObject params) {
        Device device = owned(params.optString("iotId"));
        if (device == null) {
            return error(403, "device not bound to this account");
        }
        device.owner = null;
        device.token = newToken();
        return ok(null);
    }

    private static IoTResponse setNickName(JSONObject params) {
        Device device = owned(params.optString("iotId"));
        if (device == null) {
            return error(403, "device not bound to this account");
        }
        device.nickName = params.optString("nickName");
        return ok(null);
    }

    private static IoTResponse bind(JSONObject params) throws JSONException {
        Device device = find(params.optString("productKey"), params.optString("deviceName"));
        if (device == null) {
            return error(404, "device not found");
        }
        if (device.token == null || !device.token.equals(params.optString("token"))) {
            return error(400, "bind token invalid");
        }
        if (device.owner != null && !device.owner.equals(currentAccount)) {
            return error(403, "device bound to another account");
        }
        device.owner = currentAccount;
        JSONObject result = new JSONObject();
        result.put("iotId", device.iotId);
        return ok(result);
    }

    private static IoTResponse setProperties(JSONObject params) throws JSONException {
        Device device = owned(params.optString("iotId"));
        if (device == null) {
            return error(403, "device not bound to this account");
        }
        JSONObject items = params.optJSONObject("items");
        if (items == null) {
            return error(400, "items missing");
        }
        if (device.status != 1) {
            return error(9201, "device offline");
        }
        long now = System.currentTimeMillis();
        Iterator<String> keys = items.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = items.get(key);
            record(device, key, value, now);
            if (FRAME_PROPERTY.equals(key)) {
                // The answer is made here from the device record (a stored reply, the clock, or a
                // plain acknowledgement) and queued in downstream, which flushDownstream sends
                // after the request's callback. The real cloud only passes the write on, and any
                // report comes from the device itself.
                String answer = reply(device, String.valueOf(value));
                if (answer != null) {
                    downstream.add(new String[]{DOWNSTREAM_TOPIC, report(device, answer, now)});
                }
            }
        }
        return ok(null);
    }

    private static IoTResponse getProperties(JSONObject params) throws JSONException {
        Device device = owned(params.optString("iotId"));
        if (device == null) {
            return error(403, "device not bound to this account");
        }
        return ok(new JSONObject(device.properties.toString()));
    }

    private static IoTResponse timeline(JSONObject params) throws JSONException {
        Device device = owned(params.optString("iotId"));
        if (device == null) {
            return error(403, "device not bound to this account");
        }
        String identifier = params.optString("identifier");
        long start = params.optLong("start", 0);
        long end = params.optLong("end", Long.MAX_VALUE);
        int pageSize = params.optInt("pageSize", 10);
        boolean ascending = params.optBoolean("ordered", true);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject entry : device.timeline) {
            long time = entry.getLong("modifytime");
            if (identifier.equals(entry.getString("property")) && time >= start && time <= end) {
                found.add(entry);
            }
        }
        java.util.Collections.sort(found, (a, b) -> Long.compare(a.optLong("modifytime"), b.optLong("modifytime")));
        if (!ascending) {
            java.util.Collections.reverse(found);
        }
        JSONArray items = new JSONArray();
        for (int i = 0; i < found.size() && i < pageSize; i++) {
            items.put(new JSONObject(found.get(i).toString()));
        }
        JSONObject result = new JSONObject();
        // Like the cloud, the answer has no "items" when nothing matched.
        if (items.length() > 0) {
            result.put("items", items);
        }
        result.put("nextValid", found.size() > pageSize);
        if (found.size() > pageSize) {
            result.put("nextTime", found.get(pageSize).getLong("modifytime"));
        }
        return ok(result);
    }

    private static IoTResponse thingInfo(JSONObject params) throws JSONException {
        Device device = owned(params.optString("iotId"));
        if (device == null) {
            return error(403, "device not bound to this account");
        }
        JSONObject result = bean(device);
        result.put("firmwareVersion", device.firmwareVersion);
        return ok(result);
    }

    private static IoTResponse otaFile(JSONObject params) throws JSONException {
        Device device = owned(params.optString("iotId"));
        if (device == null) {
            return error(403, "device not bound to this account");
        }
        if (device.ota == null || device.ota.optString("version").equals(device.firmwareVersion)) {
            // No newer firmware for this device.
            return ok(null);
        }
        JSONObject result = new JSONObject();
        result.put("iotId", device.iotId);
        result.put("currentVersion", device.firmwareVersion);
        result.put("firmwareVersion", device.ota.optString("version"));
        result.put("details", device.ota.optString("details"));
        result.put("desc", device.ota.optString("details"));
        return ok(result);
    }

    private static IoTResponse otaConfirm(JSONObject params) throws JSONException {
        List<String> ids = new ArrayList<>();
        JSONArray list = params.optJSONArray("devices");
        for (int i = 0; list != null && i < list.length(); i++) {
            ids.add(list.getJSONObject(i).optString("iotId"));
        }
        list = params.optJSONArray("iotIds");
        for (int i = 0; list != null && i < list.length(); i++) {
            ids.add(list.getString(i));
        }
        int started = 0;
        for (String iotId : ids) {
            Device device = owned(iotId);
            if (device != null && device.ota != null) {
                // The upgrade runs to the outcome its record gives ("status", default SUCCEEDED); once
                // it succeeded, the device reports the new version.
                device.upgradedTo = device.ota.optString("version");
                // The upgrade ends at once on confirm, with the step and status that the record
                // gives, whereas a real upgrade runs on the device and its progress changes over
                // time.
                if (device.ota.optString("status", "SUCCEEDED").equals("SUCCEEDED")) {
                    device.firmwareVersion = device.upgradedTo;
                }
                started++;
            }
        }
        return started > 0 ? ok(null) : error(400, "no firmware upgrade for these devices");
    }

    private static IoTResponse otaProgress(JSONObject params) throws JSONException {
        Device device = owned(params.optString("iotId"));
        if (device == null) {
            return error(403, "device not bound to this account");
        }
        if (device.upgradedTo == null || !device.upgradedTo.equals(params.optString("version"))) {
            return error(400, "no upgrade in progress for this version");
        }
        JSONObject result = new JSONObject();
        result.put("iotId", device.iotId);
        result.put("version", device.upgradedTo);
        result.put("step", device.ota.optInt("step", 100));
        result.put("needConfirm", false);
        result.put("status", device.ota.optString("status", "SUCCEEDED"));
        return ok(result);
    }

    private static IoTResponse unregister() {
        for (Device device : devices.values()) {
            if (currentAccount.equals(device.owner)) {
                device.owner = null;
                device.token = newToken();
            }
        }
        removeOwned(topics);
        removeOwned(messages);
        accounts.remove(currentAccount);
        currentAccount = null;
        return ok(null);
    }

    private static IoTResponse redPoint() {
        for (JSONObject topic : topics) {
            if (mine(topic) && topic.optInt("replyStatus") == 0) {
                return ok(Boolean.TRUE);
            }
        }
        return ok(Boolean.FALSE);
    }

    private static IoTResponse feedbackAdd(JSONObject params) throws JSONException {
        long now = System.currentTimeMillis();
        JSONObject topic = new JSONObject();
        topic.put("account", currentAccount);
        topic.put("id", nextId++);
        for (String key : new String[]{"mobileSystem", "appVersion", "productKey", "content", "iotId", "mobileModel", "contact", "topic", "nickName"}) {
            topic.put(key, params.optString(key));
        }
        topic.put("devicename", params.optString("deviceName"));
        topic.put("type", params.optInt("type"));
        topic.put("gmtCreate", now);
        topic.put("gmtModified", now);
        topic.put("gmtLastFeedback", now);
        topic.put("gmtLastReply", 0L);
        topic.put("replyStatus", 1);
        topic.put("feedBackReplyList", new JSONArray());
        topics.add(topic);
        return ok(null);
    }

    private static IoTResponse feedbackList(JSONObject params) throws JSONException {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject topic : topics) {
            if (mine(topic)) {
                mine.add(topic);
            }
        }
        java.util.Collections.sort(mine, (a, b) -> Long.compare(b.optLong("gmtModified"), a.optLong("gmtModified")));
        int pageNo = Math.max(1, params.optInt("pageNo", 1));
        int pageSize = Math.max(1, params.optInt("pageSize", 20));
        JSONArray data = new JSONArray();
        for (int i = (pageNo - 1) * pageSize; i < mine.size() && i < pageNo * pageSize; i++) {
            JSONObject row = new JSONObject(mine.get(i).toString());
            row.remove("account");
            row.remove("feedBackReplyList");
            data.put(row);
        }
        JSONObject result = new JSONObject();
        result.put("total", mine.size());
        result.put("pageNo", pageNo);
        result.put("pageSize", pageSize);
        result.put("data", data);
        return ok(result);
    }

    private static IoTResponse feedbackTopic(JSONObject params) throws JSONException {
        JSONObject topic = topic(params.optLong("feedbackTopicId"));
        if (topic == null) {
            return error(404, "feedback topic not found");
        }
        JSONObject result = new JSONObject();
        result.put("id", topic.getLong("id"));
        result.put("gmtCreate", topic.getLong("gmtCreate"));
        result.put("content", topic.getString("content"));
        result.put("feedBackReplyList", new JSONArray(topic.getJSONArray("feedBackReplyList").toString()));
        return ok(result);
    }

    private static IoTResponse feedbackReply(JSONObject params) throws JSONException {
        JSONObject topic = topic(params.optLong("topicid"));
        if (topic == null) {
            return error(404, "feedback topic not found");
        }
        long now = System.currentTimeMillis();
        JSONObject reply = new JSONObject();
        reply.put("id", nextId++);
        reply.put("topicid", topic.getLong("id"));
        reply.put("type", params.optInt("type", 1));
        reply.put("content", params.optString("content"));
        reply.put("gmtCreate", now);
        topic.getJSONArray("feedBackReplyList").put(reply);
        topic.put("gmtModified", now);
        topic.put("gmtLastFeedback", now);
        return ok(null);
    }

    private static IoTResponse feedbackRead(JSONObject params) throws JSONException {
        JSONObject topic = topic(params.optLong("feedbackTopicId"));
        if (topic == null) {
            return error(404, "feedback topic not found");
        }
        topic.put("replyStatus", 1);
        return ok(null);
    }

    private static IoTResponse messageQuery(JSONObject params) throws JSONException {
        JSONObject dto = params.optJSONObject("requestDTO");
        if (dto == null) {
            return error(400, "requestDTO missing");
        }
        String type = dto.optString("type");
        long start = dto.optLong("startCreateTime", 0);
        long end = dto.optLong("endCreateTime", Long.MAX_VALUE);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject message : messages) {
            long time = message.optLong("gmtCreate");
            if (mine(message) && type.equals(message.optString("type")) && time >= start && time <= end) {
                found.add(message);
            }
        }
        java.util.Collections.sort(found, (a, b) -> Long.compare(b.optLong("gmtCreate"), a.optLong("gmtCreate")));
        if (dto.optInt("sortType", 0) != 0) {
            java.util.Collections.reverse(found);
        }
        int pageNo = Math.max(1, dto.optInt("pageNo", 1));
        int pageSize = Math.max(1, dto.optInt("pageSize", 20));
        JSONArray data = new JSONArray();
        for (int i = (pageNo - 1) * pageSize; i < found.size() && i < pageNo * pageSize; i++) {
            JSONObject row = new JSONObject(found.get(i).toString());
            row.remove("account");
            data.put(row);
        }
        JSONObject result = new JSONObject();
        result.put("total", found.size());
        result.put("pageNo", pageNo);
        result.put("pageSize", pageSize);
        result.put("data", data);
        return ok(result);
    }

    private static IoTResponse messageModify(JSONObject params) throws JSONException {
        JSONObject dto = params.optJSONObject("requestDTO");
        JSONObject message = dto == null ? null : message(dto.optString("id"));
        if (message == null) {
            return error(404, "message not found");
        }
        if (dto.has("isRead")) {
            message.put("isRead", dto.getInt("isRead"));
        }
        return ok(null);
    }

    private static IoTResponse messageDelete(JSONObject params) {
        JSONObject dto = params.optJSONObject("requestDTO");
        JSONObject message = dto == null ? null : message(dto.optString("id"));
        if (message == null) {
            return error(404, "message not found");
        }
        messages.remove(message);
        return ok(null);
    }

    private static IoTResponse supportedProducts() throws JSONException {
        JSONObject result = new JSONObject();
        result.put("data", new JSONArray(products.toString()));
        return ok(result);
    }

    // ---------------------------------------------------------------- device side

    /** Reply frame for a request frame, or null when the frame is too short to carry a header. */
    private static String reply(Device device, String frameHex) {
        if (frameHex == null || frameHex.length() < 16) {
            return null;
        }
        String type = frameHex.substring(10, 12).toLowerCase(Locale.ROOT);
        String cmd = frameHex.substring(14, 16).toLowerCase(Locale.ROOT);
        String stored = device.setReplies.get(type + cmd);
        if (stored != null) {
            return stored;
        }
        if ((type + cmd).equals("0002")) {
            return clock(device);
        }
        if ((type + cmd).equals("0001") && frameHex.length() >= 28) {
            setClock(device, frameHex.substring(16, 28));
        }
        // The seed's reply for the longest key that the request's type, command and payload start
        // with; in a key "." stands for any hex digit and a closing "$" for the payload's end.
        String request = type + cmd + frameHex.substring(16).toLowerCase(Locale.ROOT);
        for (String key : device.replies.keySet()) {
            if (Pattern.compile(key).matcher(request).lookingAt() && (stored == null || key.length() > stored.length())) {
                stored = key;
            }
        }
        if (stored != null) {
            return device.replies.get(stored);
        }
        int tag;
        try {
            tag = 0x50 | Integer.parseInt(type, 16);
        } catch (NumberFormatException e) {
            return null;
        }
        return String.format(Locale.ROOT, "0000000000%02x02%s0000", tag, cmd);
    }

    /** The 00/02 reply: status, 0, then the device's time as year-2000, month, day, hour, minute, second. */
    private static String clock(Device device) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(time.getTimeInMillis() + device.clockOffset);
        return String.format(Locale.ROOT, "0000000000500802%04x%02x%02x%02x%02x%02x%02x", 0, time.get(Calendar.YEAR) - 2000,
                time.get(Calendar.MONTH) + 1, time.get(Calendar.DAY_OF_MONTH), time.get(Calendar.HOUR_OF_DAY),
                time.get(Calendar.MINUTE), time.get(Calendar.SECOND));
    }

    /** A 00/01 clock set (year-2000, month, day, hour, minute, second): the device keeps its offset from the phone. */
    private static void setClock(Device device, String timeHex) {
        Calendar now = Calendar.getInstance();
        Calendar set = (Calendar) now.clone();
        int[] field = new int[6];
        for (int i = 0; i < 6; i++) {
            field[i] = Integer.parseInt(timeHex.substring(2 * i, 2 * i + 2), 16);
        }
        set.set(field[0] + 2000, field[1] - 1, field[2], field[3], field[4], field[5]);
        set.set(Calendar.MILLISECOND, now.get(Calendar.MILLISECOND));
        device.clockOffset = set.getTimeInMillis() - now.getTimeInMillis();
    }

    private static String report(Device device, String replyHex, long time) {
        try {
            JSONObject value = new JSONObject();
            value.put("value", replyHex);
            value.put("time", time);
            JSONObject items = new JSONObject();
            items.put(FRAME_PROPERTY, value);
            JSONObject message = new JSONObject();
            message.put("iotId", device.iotId);
            message.put("productKey", device.productKey);
            message.put("deviceName", device.deviceName);
            message.put("items", items);
            return message.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void record(Device device, String property, Object value, long time) throws JSONException {
        JSONObject current = new JSONObject();
        current.put("value", value);
        current.put("time", time);
        device.properties.put(property, current);
        JSONObject entry = new JSONObject();
        entry.put("iotid", device.iotId);
        entry.put("property", property);
        entry.put("data", value);
        entry.put("modifytime", time);
        entry.put("timestamp", time);
        entry.put("batchId", String.valueOf(nextId++));
        device.timeline.add(entry);
    }

    // ---------------------------------------------------------------- helpers

    private static Device device(String iotId) {
        Device device = devices.get(iotId);
        if (device == null) {
            throw new IllegalArgumentException("no device " + iotId);
        }
        return device;
    }

    private static Device owned(String iotId) {
        Device device = devices.get(iotId);
        return device != null && currentAccount.equals(device.owner) ? device : null;
    }

    private static Device find(String productKey, String deviceName) {
        for (Device device : devices.values()) {
            if (device.productKey.equals(productKey) && device.deviceName.equals(deviceName)) {
                return device;
            }
        }
        return null;
    }

    private static JSONObject topic(long id) {
        for (JSONObject topic : topics) {
            if (mine(topic) && topic.optLong("id") == id) {
                return topic;
            }
        }
        return null;
    }

    private static JSONObject message(String id) {
        for (JSONObject message : messages) {
            if (mine(message) && message.optString("id").equals(id)) {
                return message;
            }
        }
        return null;
    }

    private static boolean mine(JSONObject record) {
        return currentAccount.equals(record.optString("account"));
    }

    private static void removeOwned(List<JSONObject> records) {
        for (Iterator<JSONObject> it = records.iterator(); it.hasNext(); ) {
            if (mine(it.next())) {
                it.remove();
            }
        }
    }

    private static JSONObject bean(Device device) {
        JSONObject bean = new JSONObject();
        put(bean, "iotId", device.iotId);
        put(bean, "productKey", device.productKey);
        put(bean, "deviceName", device.deviceName);
        put(bean, "nickName", device.nickName);
        put(bean, "productName", device.productName);
        put(bean, "status", device.status);
        put(bean, "thingType", device.thingType);
        return bean;
    }

    private static DeviceInfo info(Device device) {
        DeviceInfo info = new DeviceInfo();
        info.productKey = device.productKey;
        info.deviceName = device.deviceName;
        info.token = device.token;
        return info;
    }

    private static String hotspotPrefix(String productKey) {
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.optJSONObject(i);
            if (product != null && productKey.equals(product.optString("productKey"))) {
                return product.optString("hotspotPrefix", "SYSATO_");
            }
        }
        return "SYSATO_";
    }

    private static String productName(String productKey) {
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.optJSONObject(i);
            if (product != null && productKey.equals(product.optString("productKey"))) {
                return product.optString("productName");
            }
        }
        return null;
    }

    private static String newIotId() {
        return "iot" + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static IoTResponse ok(Object data) {
        return new Response(200, data, "success");
    }

    private static IoTResponse error(int code, String message) {
        return new Response(code, null, message);
    }

    /** Request parameters (maps, lists, fastjson or org.json values) as one org.json object. */
    private static JSONObject toJson(Map<String, Object> params) {
        JSONObject result = new JSONObject();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                put(result, entry.getKey(), toJsonValue(entry.getValue()));
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static Object toJsonValue(Object value) {
        if (value instanceof JSONObject || value instanceof JSONArray) {
            return value;
        }
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) value).entrySet()) {
                put(object, String.valueOf(entry.getKey()), toJsonValue(entry.getValue()));
            }
            return object;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<Object>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        if (value instanceof Object[]) {
            JSONArray array = new JSONArray();
            for (Object item : (Object[]) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        return value == null ? JSONObject.NULL : value;
    }

    // ---------------------------------------------------------------- seed

    private static void load() {
        // All state lives only in this process and is rebuilt from standin-cloud.json on the class
        // path after each reset, whereas the real cloud keeps accounts and devices on its servers.
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            JSONObject seed = new JSONObject(readSeed());
            products = seed.optJSONArray("products") != null ? seed.getJSONArray("products") : new JSONArray();
            router = seed.optJSONObject("router");
            JSONArray list = seed.optJSONArray("accounts");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject account = list.getJSONObject(i);
                accounts.put(account.getString("account"), account);
                if (firstAccount == null) {
                    firstAccount = account.getString("account");
                }
            }
            list = seed.optJSONArray("devices");
            for (int i = 0; list != null && i < list.length(); i++) {
                Device device = readDevice(list.getJSONObject(i));
                devices.put(device.iotId, device);
            }
            list = seed.optJSONArray("messages");
            for (int i = 0; list != null && i < list.length(); i++) {
                messages.add(list.getJSONObject(i));
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot load " + SEED, e);
        }
        // Setting the system property standin.signedIn signs in the first seed account without any
        // login step, which the real service does not allow.
        if (Boolean.getBoolean(PROPERTY_SIGNED_IN) && firstAccount != null) {
            currentAccount = firstAccount;
        }
    }

    private static Device readDevice(JSONObject record) throws JSONException {
        Device device = new Device();
        device.iotId = record.optString("iotId", null);
        if (device.iotId == null || device.iotId.isEmpty()) {
            device.iotId = newIotId();
        }
        device.productKey = record.getString("productKey");
        device.deviceName = record.getString("deviceName");
        device.nickName = record.optString("nickName", null);
        device.productName = record.optString("productName", productName(device.productKey));
        device.status = record.optInt("status", 1);
        device.thingType = record.optString("thingType", "DEVICE");
        device.owner = record.optString("owner", null);
        device.firmwareVersion = record.optString("firmwareVersion", "1.0.0");
        device.ota = record.optJSONObject("ota");
        device.clockOffset = record.optLong("clockOffset", 0) * 1000;
        device.token = newToken();
        JSONObject replies = record.optJSONObject("replies");
        if (replies != null) {
            Iterator<String> keys = replies.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                device.replies.put(key.toLowerCase(Locale.ROOT), replies.getString(key));
            }
        }
        JSONObject properties = record.optJSONObject("properties");
        if (properties != null) {
            long now = System.currentTimeMillis();
            Iterator<String> keys = properties.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                record(device, key, properties.get(key), now);
            }
        }
        // Earlier reports of a property: {"Temperature": [[seconds ago, value], ...]}.
        JSONObject history = record.optJSONObject("history");
        if (history != null) {
            long now = Calendar.getInstance().getTimeInMillis();
            Iterator<String> keys = history.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONArray reports = history.getJSONArray(key);
                for (int i = 0; i < reports.length(); i++) {
                    JSONArray report = reports.getJSONArray(i);
                    record(device, key, report.get(1), now - report.getLong(0) * 1000);
                }
            }
        }
        return device;
    }

    private static String readSeed() throws Exception {
        ClassLoader loader = StandInCloud.class.getClassLoader();
        InputStream in = loader != null ? loader.getResourceAsStream(SEED) : null;
        if (in == null) {
            in = Thread.currentThread().getContextClassLoader().getResourceAsStream(SEED);
        }
        if (in == null) {
            throw new IllegalStateException(SEED + " not on the class path");
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    private static final class Response implements IoTResponse {
        private final int code;
        private final Object data;
        private final String message;

        Response(int code, Object data, String message) {
            this.code = code;
            this.data = data;
            this.message = message;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public Object getData() {
            return data;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public String getLocalizedMsg() {
            return message;
        }
    }
}
