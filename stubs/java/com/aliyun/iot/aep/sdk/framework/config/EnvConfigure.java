// Stand-in for the IoT SDK environment arguments: a key/value store.
package com.aliyun.iot.aep.sdk.framework.config;

import java.util.HashMap;
import java.util.Map;

public class EnvConfigure {

    private static final Map<String, String> args = new HashMap<>();

    public static synchronized void putEnvArg(String key, String value) {
        args.put(key, value);
    }
}
