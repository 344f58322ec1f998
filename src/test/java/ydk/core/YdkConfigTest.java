/*
 * Feeds a JSON config string to Ydk.setup and reads typed config objects back from
 * YdkConfigManager. The tests cover top-level keys, nested keys such as deviceInfo.devType, keys
 * absent from the JSON, and a second setup call replacing the first. Each test calls setup itself
 * rather than relying on an earlier test's state.
 */
package ydk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.melmedor.codepush.CodePushConfig;
import com.valdaren.braneria.modulemqtt.MqttConfigData;
import com.valdaren.network.NetworkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ydk.setup takes the app's config JSON; YdkConfigManager fills the annotated config classes from it. */
@RunWith(RobolectricTestRunner.class)
public class YdkConfigTest {
    /**
     * Besides top-level keys, this config holds nested objects. deviceInfo.devType, codepush.key
     * and mqtt.addr are read back through getDevType, getKey and getMqttAddr.
     */
    private static final String JSON = "{\"apiVersion\":\"v5.3\",\"appVersion\":\"5.3.8\",\"name\":\"nutrition-plan\","
            + "\"httpBaseUrl\":\"http://127.0.0.1:8080/gateway\",\"deviceInfo\":{\"devType\":\"14\"},"
            + "\"codepush\":{\"key\":\"K\"},\"env\":\"prod\",\"mqtt\":{\"addr\":\"127.0.0.1:1883\"}}";

    @Test
    public void setupFillsNetworkConfigWithTopLevelAndNestedKeys() {
        Ydk.setup(RuntimeEnvironment.getApplication(), JSON);

        NetworkConfig config = YdkConfigManager.getConfig(NetworkConfig.class);
        assertEquals("http://127.0.0.1:8080/gateway", config.getHttpBaseUrl());
        assertEquals("v5.3", config.getApiVersion());
        assertEquals("14", config.getDevType());
        assertSame(RuntimeEnvironment.getApplication(), Ydk.getApplicationContext());
    }

    @Test
    public void missingKeysStayUnsetAndClassesWithoutNoArgConstructorAreFilled() {
        Ydk.setup(RuntimeEnvironment.getApplication(), JSON);

        CodePushConfig codePush = YdkConfigManager.getConfig(CodePushConfig.class);
        assertEquals("K", codePush.getKey());
        // The JSON has no url key under codepush, so the url stays null.
        assertNull(codePush.getUrl());
        // env and name are top-level keys, yet they show up in the codepush and mqtt config
        // objects.
        assertEquals("prod", codePush.getEnv());

        MqttConfigData mqtt = YdkConfigManager.getConfig(MqttConfigData.class);
        assertEquals("127.0.0.1:1883", mqtt.getMqttAddr());
        assertEquals("nutrition-plan", mqtt.getName());
    }

    @Test
    public void aNewSetupReplacesTheConfigSeenBefore() {
        Ydk.setup(RuntimeEnvironment.getApplication(), JSON);
        assertEquals("v5.3", YdkConfigManager.getConfig(NetworkConfig.class).getApiVersion());

        // The second config holds only apiVersion. The check covers only that apiVersion now reads
        // v6.0.
        Ydk.setup(RuntimeEnvironment.getApplication(), "{\"apiVersion\":\"v6.0\"}");
        assertEquals("v6.0", YdkConfigManager.getConfig(NetworkConfig.class).getApiVersion());
    }
}
