// Stand-in for the account SDK's session: extra info of the signed-in account, null when signed out.
package com.alibaba.sdk.android.openaccount.session;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Session {

    public Map<String, Object> getOtherInfo() {
        JSONObject account = StandInCloud.account();
        if (account == null) {
            return null;
        }
        Map<String, Object> accountInfo = new HashMap<>();
        if (account.has("mobileLocationCode")) {
            accountInfo.put("mobileLocationCode", account.optString("mobileLocationCode"));
        }
        Map<String, Object> otherInfo = new HashMap<>();
        otherInfo.put("openaccount_other_info", accountInfo);
        return otherInfo;
    }
}
