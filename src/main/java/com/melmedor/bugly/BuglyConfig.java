/*
 * Holds two strings bound by YdkConfigValue to the keys "bugly.appId" and "env"; there are no
 * setters, so the values arrive only through those bindings and are read back through the getters.
 */
package com.melmedor.bugly;

import ydk.annotations.YdkConfigNode;
import ydk.annotations.YdkConfigValue;

@YdkConfigNode
public class BuglyConfig {
    @YdkConfigValue(name = "bugly.appId")
    private String appId;
    @YdkConfigValue(name = "env")
    private String env;

    public String getAppId() {
        return appId;
    }

    public String getEnv() {
        return env;
    }

    @Override
    public String toString() {
        return "BuglyConfig{" +
                "appId='" + appId + '\'' +
                ", env='" + env + '\'' +
                '}';
    }
}
