package com.melmedor;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.facebook.soloader.SoLoader;
import com.google.gson.JsonObject;
import com.valdaren.database.DAOManager;
import com.valdaren.module_ui.widget.fresco_helper.Phoenix;
import com.valdaren.network.http.HttpClient;
import com.valdaren.network.http.config.DefHttpConfiguration;
import com.valdaren.network.http.token.DeviceUUID;

import java.io.IOException;

import backend.BackendServer;
import backend.FoundationRoutes;
import ydk.core.Ydk;

/**
 * The tests' application: what MainApplication.onCreate does after the signature check, in the same
 * order, with the config naming a BackendServer on this machine and SoLoader in test mode.
 * Steps whose classes don't compile yet are left out (see the report).
 */
public class TestApplication extends Application {
    private static BackendServer server;

    /** The backend the running application talks to. */
    public static BackendServer server() {
        return server;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startServer();
        DeviceUUID.INSTANCE.init(this);
        Ydk.setup(this, config(server.baseUrl()));
        SoLoader.setInTestMode();
        Phoenix.INSTANCE.init(this);
        Utils.init(this);
        DAOManager.getInstance().prepare(this);
        HttpClient.INSTANCE.initHttpClient(new DefHttpConfiguration(), new InterceptorDelegate());
    }

    private static void startServer() {
        try {
            if (server != null) {
                server.shutdown();
            }
            server = FoundationRoutes.install(new BackendServer()).start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** MainApplication's config JSON with every address pointing at the local server. */
    static String config(String base) {
        String host = base.replaceFirst("^https?://", "").replaceFirst(":\\d+$", "");
        JsonObject json = new JsonObject();
        json.addProperty("name", "nutrition-plan");
        json.addProperty("appVersion", "5.3.8");
        json.addProperty("apiVersion", "v5.3");
        JsonObject deviceInfo = new JsonObject();
        deviceInfo.addProperty("appId", "1.0.0");
        deviceInfo.addProperty("devType", "14");
        json.add("deviceInfo", deviceInfo);
        JsonObject oss = new JsonObject();
        oss.addProperty("accessKeyId", "YOUR_OSS_ACCESS_KEY_ID");
        oss.addProperty("secretAccessKey", "YOUR_OSS_SECRET_ACCESS_KEY");
        oss.addProperty("bucketName", "app-prod");
        oss.addProperty("cdn", base + "/oss/");
        json.add("oss", oss);
        json.addProperty("nimKey", "YOUR_NIM_KEY");
        json.addProperty("httpBaseUrl", base);
        json.addProperty("webBaseUrl", base);
        json.addProperty("universalLink", base + "/");
        JsonObject codepush = new JsonObject();
        codepush.addProperty("key", "YOUR_CODEPUSH_KEY");
        codepush.addProperty("url", base);
        json.add("codepush", codepush);
        JsonObject bugly = new JsonObject();
        bugly.addProperty("appId", "YOUR_BUGLY_APP_ID");
        json.add("bugly", bugly);
        JsonObject mqtt = new JsonObject();
        mqtt.addProperty("addr", host + ":1883");
        json.add("mqtt", mqtt);
        json.addProperty("env", "test");
        return json.toString();
    }
}
