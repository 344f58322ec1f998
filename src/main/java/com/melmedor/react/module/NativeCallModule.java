/*
 * Gives JS small native helpers: a check for a stored login that yields the user id, page
 * callbacks, and a copy of a local file into a temp folder under the public Downloads directory.
 */
package com.melmedor.react.module;

import android.net.Uri;
import android.os.Environment;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.valdaren.database.DAOManager;
import com.valdaren.database.entity.UserInfo;

import java.io.File;

import javax.annotation.Nonnull;

import ydk.core.utils.FileUtils;

public class NativeCallModule extends ReactContextBaseJavaModule {
    private final String NAME = "NativeCall";

    public NativeCallModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void autoLoginAvailable(Promise promise) {
        try {
            UserInfo userInfo = DAOManager.getInstance().getLoginServ().getLoginUserInfo();

            if (userInfo != null) {
                WritableMap writableMap = Arguments.createMap();
                // JS side receives { userId: number }
                writableMap.putDouble("userId", userInfo.getUserId());
                promise.resolve(writableMap);
            } else {
                // With no stored user the promise resolves to null rather than rejecting, so JS
                // treats the case as no auto login.
                promise.resolve(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e);
        }
    }

    @ReactMethod
    public void onOpenPage(String url, Promise promise) {
        // Resolves at once without using the url.
        promise.resolve(null);
    }

    @ReactMethod
    public void onCloseFeaturePage() {
    }

    @ReactMethod
    public void getLocalSdcardPath(String path,Promise promise) {
        //获取本地的路径 重新组装一个路径 重新拷贝过去
        try {
            Uri uri = Uri.parse(path);
            File file = new File(uri.getPath());
            long start = System.currentTimeMillis();
            // The millisecond time prefix keeps repeated copies of the same file apart; for
            // example, photo.jpg becomes <millis>-photo.jpg in Downloads/nutrition/.temp.
            String newPath = start + "-" + file.getName();
            File sdcardFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/nutrition/.temp", newPath);
            String sdcardAbsolutePath = sdcardFile.getAbsolutePath();
            String absolutePath = file.getAbsolutePath();
            FileUtils.copy(absolutePath,sdcardAbsolutePath);
            String fileStr = Uri.fromFile(sdcardFile).toString();
            promise.resolve(fileStr);
        } catch (Exception e) {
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
