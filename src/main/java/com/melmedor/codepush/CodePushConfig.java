/*
 * Holds three strings bound by YdkConfigValue to the keys "codepush.key", "codepush.url" and
 * "env", read only through the getters; toString prints all three under the label CodepushConfig.
 */
package com.melmedor.codepush;

import ydk.annotations.YdkConfigNode;
import ydk.annotations.YdkConfigValue;

@YdkConfigNode
public class CodePushConfig {
    @YdkConfigValue(name = "codepush.key")
    private String key;
    @YdkConfigValue(name = "codepush.url")
    private String url;
    /**
     * Bound to the same "env" key as BuglyConfig's env field.
     */
    @YdkConfigValue(name = "env")
    private String env;

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public String getEnv() {
        return env;
    }

    @Override
    public String toString() {
        return "CodepushConfig{" +
                "key='" + key + '\'' +
                ", url='" + url + '\'' +
                ", env='" + env + '\'' +
                '}';
    }
}
