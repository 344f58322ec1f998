/*
 * Bridges login state between React Native and the native side: JS hands in auth and user data to
 * store, reads it back, or triggers logout. login saves through the shared login service, records
 * the register flag in shared preferences, and posts EventBus login events unless the user map
 * asks for a refresh only. logout and the static loginOut clear the stored session and notify
 * listeners. getLogin and getHttpHeader read the stored auth data back as bridge maps.
 */
package com.melmedor.react.module;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.melmedor.MainApplication;
import com.melmedor.ui.HomePageActivity;
import com.valdaren.database.DAOManager;
import com.valdaren.database.entity.AuthToken;
import com.valdaren.database.entity.UserInfo;
import com.valdaren.module_core.model.EventItem;
import com.valdaren.module_ui.EVENT_CODE;
import com.valdaren.module_ui.LoginChangeEvent;
import com.valdaren.network.http.token.TokenCache;

import java.util.Map;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import static com.valdaren.module_core.common.ConstantsKt.LIVE_ACTIVITY;
import static com.valdaren.module_core.common.ConstantsKt.LOING_OUT;

public class LoginCallModule extends ReactContextBaseJavaModule {
    private final String NAME = "LoginModule";
    /**
     * Holds the last withRegister value sent by JS; it keeps its previous value when a login call
     * omits the key.
     */
    public boolean withRegister = false;

    public LoginCallModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void login(ReadableMap readableMap, Promise promise) {
        try {
            Gson gson = new Gson();
            // A missing authInfo or user key leaves an empty string, which Gson turns into null,
            // so saveLoginInfo can receive a null token or user.
            String authInfo = "";
            if (readableMap.hasKey("authInfo")) {
                // The nested bridge map is turned into a HashMap and then into a JSON string so
                // that Gson can bind it to the entity class.
                JSONObject authInfoObj = new JSONObject(readableMap.getMap("authInfo").toHashMap());
                authInfo = authInfoObj.toString();
            }

            String userInfo = "";
            if (readableMap.hasKey("user")){
                JSONObject userInfoObj = new JSONObject(readableMap.getMap("user").toHashMap());
                userInfo = userInfoObj.toString();
            }

            if(readableMap.hasKey("withRegister")){
                withRegister = readableMap.getBoolean("withRegister");
                // Persisted under get_guide_questionnaire so the flag outlives this module
                // instance.
                SPUtils.getInstance().put("get_guide_questionnaire", withRegister);
            }

            AuthToken authToken = gson.fromJson(authInfo, AuthToken.class);
            UserInfo user = gson.fromJson(userInfo, UserInfo.class);
            DAOManager.getInstance().getLoginServ().saveLoginInfo(authToken, user);
            //登录变更

            boolean isLoginPluginGet = false;
            // refreshInfo in the user map decides whether the login events are posted; getBoolean
            // throws when the key is missing or is not a boolean, so that case falls through as
            // false and the events fire.
            if (readableMap.hasKey("user")){
                JSONObject userInfoObj = new JSONObject(readableMap.getMap("user").toHashMap());
                try {
                    isLoginPluginGet = userInfoObj.getBoolean("refreshInfo");
                }catch (JSONException e1){
                    e1.printStackTrace();
                }
            }

            if(!isLoginPluginGet){
                // The plain event reaches current subscribers; the sticky copy stays held by
                // EventBus, so subscribers that register later still receive the login.
                EventBus.getDefault().post(new LoginChangeEvent("com.melmedor.login.change", EVENT_CODE.CODE_LOGIN_SUCCESS, user));
                EventBus.getDefault().postSticky(new LoginChangeEvent("com.melmedor.login.sticky", EVENT_CODE.CODE_LOGIN_STICKY_SUCCESS, user));
            }

            promise.resolve(null);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            promise.reject(e);
        }
    }

    @ReactMethod
    public void logout() {
        // Session data is cleared before the home page opens; JS receives no result from this
        // call.
        loginOut();
        // The home page is started from the application context, which has no task of its own, so
        // FLAG_ACTIVITY_NEW_TASK is needed for the launch.
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MainApplication.getInstance(), HomePageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MainApplication.getInstance().startActivity(intent);
            }
        });
    }

    /**
     * Order: the EventItem is posted while the user data and token still exist. The logout
     * login-change event is posted last, after user data, token and the two order-message keys are
     * cleared.
     */
    public static void loginOut() {
        EventBus.getDefault().post(new EventItem(LIVE_ACTIVITY, LOING_OUT));
        DAOManager.getInstance().getLoginServ().clearUserData();
        TokenCache.Companion.clearToken();
        SPUtils.getInstance().put("needOrderMessage","");
        SPUtils.getInstance().put("serviceOrderMessage","");
        EventBus.getDefault().post(new LoginChangeEvent("com.melmedor.login.change", EVENT_CODE.CODE_LOGIN_OUT, null));
    }

    @ReactMethod
    public void getLogin(Promise promise) {
        try {
            UserInfo userInfo = DAOManager.getInstance().getLoginServ().getLoginUserInfo();
            WritableMap writableMap = Arguments.createMap();

            if (userInfo != null) {
                userInfo.getRoles();
                Gson gson = new Gson();
                // Round-tripping through JSON turns the entity into a generic map; Gson reads JSON
                // numbers in such a map as Double, which matches the bridge's number type.
                Map<String, Object> map = gson.fromJson(gson.toJson(userInfo), new TypeToken<Map<String, Object>>() {
                }.getType());
                String json = gson.toJson(DAOManager.getInstance().getLoginServ().getLoginAuthInfo());
                Map<String, Object> authMap = gson.fromJson(json, new TypeToken<Map<String, Object>>() {
                }.getType());
                WritableMap authInfo = Arguments.makeNativeMap(authMap);
                WritableMap user = Arguments.makeNativeMap(map);
                writableMap.putMap("authInfo", authInfo);
                writableMap.putMap("user", user);
                // isLogin is always present, so JS can check it before reading authInfo and user,
                // which exist only when a user is stored.
                writableMap.putBoolean("isLogin", true);
            }else{
                writableMap.putBoolean("isLogin", false);
            }

            promise.resolve(writableMap);
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e);
        }
    }

    @ReactMethod
    public void getHttpHeader(Promise promise) {
        try {
            TokenCache.Companion.getHttpHeader();
            Gson gson = new Gson();
            // Resolves with the stored auth info as a map, the same shape getLogin returns under
            // authInfo.
            String json = gson.toJson(DAOManager.getInstance().getLoginServ().getLoginAuthInfo());
            Map<String, Object> authMap = gson.fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
            WritableMap authInfo = Arguments.makeNativeMap(authMap);
            promise.resolve(authInfo);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            promise.reject(e);
        }
    }

    @Nonnull
    @Override
    public String getName() {
        return NAME;
    }
}
