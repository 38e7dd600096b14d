// Stand-in for the provisioning SDK: the settings holder.
package com.aliyun.alink.business.devicecenter.api.config;

public class ProvisionConfigCenter {

    private static final ProvisionConfigCenter INSTANCE = new ProvisionConfigCenter();

    private ProvisionConfigParams params;

    public static ProvisionConfigCenter getInstance() {
        return INSTANCE;
    }

    public void setProvisionConfiguration(ProvisionConfigParams params) {
        this.params = params;
    }

    public ProvisionConfigParams getProvisionConfiguration() {
        return params;
    }
}
