/*
 * Holds the network settings that the Ydk config loader fills by the name in each annotation,
 * including the nested key deviceInfo.devType; every field defaults to an empty string, so an
 * absent key reads as "" and DefHttpConfiguration passes it on as is.
 */
package com.valdaren.network;

import ydk.annotations.YdkConfigNode;
import ydk.annotations.YdkConfigValue;

/**
 * Network part of the app config.
 */
@YdkConfigNode
public class NetworkConfig {
    @YdkConfigValue(name = "apiVersion")
    private String apiVersion = "";
    @YdkConfigValue(name = "httpBaseUrl")
    private String httpBaseUrl = "";
    @YdkConfigValue(name = "webBaseUrl")
    private String webBaseUrl = "";
    @YdkConfigValue(name = "appVersion")
    private String appVersion = "";
    @YdkConfigValue(name = "deviceInfo.devType")
    private String devType = "";

    public String getApiVersion() {
        return apiVersion;
    }

    public String getHttpBaseUrl() {
        return httpBaseUrl;
    }

    public String getWebBaseUrl() {
        return webBaseUrl;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDevType() {
        return devType;
    }
}
