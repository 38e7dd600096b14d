// Stand-in for the IoT SDK plugin configuration: a key/value store.
package com.aliyun.alink.sdk.bone.plugins.config;

import java.util.HashMap;
import java.util.Map;

public class BoneConfig {

    private static final Map<String, String> values = new HashMap<>();

    public static synchronized void set(String key, String value) {
        values.put(key, value);
    }
}
