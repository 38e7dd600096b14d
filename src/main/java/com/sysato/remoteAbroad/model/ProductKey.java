/*
 * Maps each product key string to a model type number, a firmware path and a display name, with
 * lookups by key. Constants built with the one-argument constructor keep type 0 and null url and
 * name. Each static lookup scans values() in declaration order and returns from the first constant
 * whose key matches, ignoring case.
 */
package com.sysato.remoteAbroad.model;

/**
 * func 产品标识
 */
public enum ProductKey {
    X1(8, "a2e9wu3EgvU", "/firmware_serial/1.1.8.en","X1 PRO"),
    X1_PRO_MOULD(9, "a2P1XbUyIr1","","X1 PRO 2"),
    F4_PRO(7, "a2D452rH2y7","/firmware_serial/1.1.7.en","F4 PRO"),
    CHINA_X1(8, "a11gEe2aVgk","/firmware_serial/1.1.8.cn","X1 PRO"),
    CHINA_X1_PRO_MOULD(9, "a1AMDrbRavT","","X1 PRO 2"),
    CHINA_F4_PRO(7, "a1wwoHAHtWZ","/firmware_serial/1.1.7.cn","F4 PRO"),
    CHINA_CALCIUM("a158FoHd9pu"),
    CALCIUM("a2jLilfpkEy"),
    CHINA_FIVE_PUMP(14, "a1VMy2dvT9c","","T5"),
    FIVE_PUMP(14, "a2y5JJmIjJU","","T5"),
    CHINA_X2S("a19KqgDUpMF"),
    X2S("a2Sy8UMxqTI"),
    X4_PRO(10,"a2uWXy5PWLe","/firmware_serial/1.1.10.en","X4 PRO"),
    CHINA_X4_PRO(10,"a1ZjrirZdTQ","/firmware_serial/1.1.10.cn","X4 PRO"),
    X5_S(11,"a2pkjnBOw0E","/firmware_serial/1.1.11.en","X5 S"),
    CHINA_X5_S(11,"a1KmFWHTNFb","/firmware_serial/1.1.11.cn","X5 S"),
    X4_S(12,"a2Q6iljIJLC","/firmware_serial/1.1.12.en","X4 S"),
    CHINA_X4_S(12,"a1u4FuQTlNP","/firmware_serial/1.1.12.cn","X4 S"),
    X5_PRO(13,"a2G3PZYFoa6","","X5 PRO"),
    CHINA_X5_PRO(13,"a1zWq7BJ5u5","","X5 PRO"),
    DRIP("a2fLKkSIFju"),
    CHINA_DRIP("a17kaez3w3e"),
    DRIPPING("a2Pj2c7MJwz"),
    CHINA_DRIPPING(""),
    ELF("a2UruNitdBB"),
    CHINA_ELF("a1LHmepg0FZ"),
    DDP4("a2sGwb9rFH6"),
    DDP4_PRO("a2FkjAAd1Jb"),
    DDP1_PRO("a28z2XG5ah3"),
    X1PRO_T("a2hsVjB6uiJ"),
    CHINA_X1PRO_T("a1ArHZrSOGC"),
    CW(""),
    CHINA_CW("a1HuCx8btj9"),

    X2SR("a1UbfLPJj7A"),
    CHINA_X2SR("a1715H07ofu"),

    KH(""),
    CHINA_KH(""),
    CHINA_X1S("a1AYOhwi1W3"),
    X1S("a1W7vvUcFra"),

;
    /**
     * Fields are public and non-final, so they can be reassigned through any constant.
     */
    public String key;
    public int type;
    public String url;
    public String name;
    
    /**
     * The key-only form leaves type at 0 and url and name null, so getUrl and getName return null
     * for such constants, not "".
     */
    ProductKey(String key) {
        this.key = key;
    }
    ProductKey(int type, String key) {
        this.key = key;
        this.type = type;
    }

    ProductKey(int type, String key, String url) {
        this.key = key;
        this.type = type;
        this.url = url;
    }

    ProductKey(int type, String key,String url, String name) {
        this.key = key;
        this.type = type;
        this.url = url;
        this.name = name;
    }

    /**
     * A null or unknown key matches nothing, since equalsIgnoreCase(null) is false, and 0 is
     * returned. Several constants share a type, such as the two variants built with 8.
     */
    public static int getType(String productKey) {
        ProductKey[] values = ProductKey.values();
        for (ProductKey value : values) {
            if (value.key.equalsIgnoreCase(productKey))
                return value.type;
        }
        return 0;
    }
    /**
     * Returns "" when no key matches. A match can still return null, or a constant's own empty
     * path.
     */
    public static String getUrl(String productKey) {
        ProductKey[] values = ProductKey.values();
        for (ProductKey value : values) {
            if (value.key.equalsIgnoreCase(productKey))
                return value.url;
        }
        return "";
    }
    /**
     * Returns "" when no key matches, but null for a matched constant built without a name.
     */
    public static String getName(String productKey) {
        ProductKey[] values = ProductKey.values();
        for (ProductKey value : values) {
            if (value.key.equalsIgnoreCase(productKey))
                return value.name;
        }
        return "";
    }
}
