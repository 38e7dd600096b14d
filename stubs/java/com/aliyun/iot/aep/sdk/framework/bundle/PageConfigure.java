// Stand-in for the IoT SDK page configuration: the navigation settings a URL handler reads.
package com.aliyun.iot.aep.sdk.framework.bundle;

public class PageConfigure {

    public static class NavigationConfigure {
        public String navigationIntentAction;
        public String navigationIntentCategory;
        public String navigationIntentUrl;
    }
}
