// Stub: replaces the NetEase NIM SDK class com.netease.nimlib.sdk.SDKOptions.
package com.netease.nimlib.sdk;

public class SDKOptions {
    /** The app key the IM account belongs to. */
    public String appKey;
    /** Where the SDK keeps its files (received media, logs). */
    public String sdkStorageRootPath;
}
