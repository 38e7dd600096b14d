// Stand-in for the provisioning SDK: the hotspot-mode settings.
package com.aliyun.alink.business.devicecenter.api.config;

import java.util.List;

public class ProvisionConfigParams {

    public List<String> deviceApPrefixList;
    public boolean ignoreSoftAPRecoverWiFi;
}
