// Stand-in for the IoT SDK global configuration: the region type (0: the user picks a country, 1: fixed region).
package com.aliyun.iot.aep.sdk.framework.config;

public class GlobalConfig {

    private static final GlobalConfig INSTANCE = new GlobalConfig();

    private final InitConfig initConfig = new InitConfig();

    public static GlobalConfig getInstance() {
        return INSTANCE;
    }

    public InitConfig getInitConfig() {
        return initConfig;
    }

    public static class InitConfig {

        private int regionType;

        public int getRegionType() {
            return regionType;
        }

        public InitConfig setRegionType(int regionType) {
            this.regionType = regionType;
            return this;
        }
    }
}
