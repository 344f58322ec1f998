package com.melmedor;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** The tests' config JSON (TestApplication's) with mqtt.addr naming a broker the test started. */
public final class ImTestConfig {
    private ImTestConfig() {
    }

    public static String withMqtt(String addr) {
        JsonObject json = JsonParser.parseString(TestApplication.config(TestApplication.server().baseUrl())).getAsJsonObject();
        json.getAsJsonObject("mqtt").addProperty("addr", addr);
        return json.toString();
    }
}
