/*
 * Starts a publish flow chosen by a type string and reports back through the promise whether it
 * ended with RESULT_OK. RxActivityResult launches the screen and emits its result. For camera
 * capture, that result is chained into a second launch of the video publish screen with the
 * recorded file. Every failure, including a missing activity or an unknown type, rejects with code
 * 500.
 */
package com.melmedor.react.module;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.valdaren.module_camera.CameraActivity;
import com.valdaren.module_common.business.publish.PublishArticleActivity;
import com.valdaren.module_common.business.publish.PublishVideoActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import ydk.core.activityresult.Result;
import ydk.core.activityresult.RxActivityResult;

public class PublishModule extends ReactContextBaseJavaModule {

    public PublishModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void publish(String type,ReadableMap data,Promise promise){

        Activity activity = getCurrentActivity();
        // Without a current activity, nothing is started and the promise is rejected as a failed publish.
        if (activity==null){
            promise.reject("500","发布失败");
            return;
        }
        Intent intent = new Intent();
        long circleId = 0;
        if(data.hasKey("circleId")){
            // circleId arrives as a JS number, so it is read as a double and truncated to long;
            // for example, 12.0 becomes 12.
            circleId = new Double(data.getDouble("circleId")).longValue();
            intent.putExtra("circleId",circleId);
        }

         if("Article".equals(type)){
            intent.setClass(activity,PublishArticleActivity.class);
        }else if("Video-Choose".equals(type)){
            intent.setClass(activity,PublishVideoActivity.class);
        }else if ("Video-Camera".equals(type)){
            intent.setClass(activity,CameraActivity.class);
            // The camera is opened with type 2 and a duration of 60*1000, that is 60000.
            intent.putExtra("type",2);
            intent.putExtra("duration",60*1000);
        }else{
            promise.reject("500","发布失败");
            return;
        }
        Observable<Result<Activity>> observable= RxActivityResult.
                on(activity).
                startIntent(intent)
                .observeOn(AndroidSchedulers.mainThread());
        if("Video-Camera".equals(type)) {
            // The lambda needs a final copy; unlike the first intent, the publish screen gets
            // circleId only when it is above 0.
            long finalCircleId = circleId;
            observable=observable.
                    flatMap((Function<Result<Activity>, ObservableSource<Result<Activity>>>) result -> {
                        // Only the returned data and its path extra are checked here, not the
                        // camera's result code; a missing path fails the chain with an error,
                        // which becomes a rejection.
                        Intent cameraResult = result.data();
                        if (cameraResult == null) return Observable.error(new NullPointerException("拍照出错"));
                        String videoPath = cameraResult.getStringExtra("path");
                        if (TextUtils.isEmpty(videoPath)) return Observable.error(new NullPointerException("拍照出错"));

                        Intent publishIntent = new Intent();
                        publishIntent.setClass(activity,PublishVideoActivity.class);
                        publishIntent.putExtra("filePath",videoPath);
                        if (finalCircleId>0){
                            publishIntent.putExtra("circleId",finalCircleId);
                        }
                        // The second launch replaces the camera result, so RESULT_OK below refers
                        // to the video publish screen.
                        return RxActivityResult.on(activity).startIntent(publishIntent);
                    });
        }

        // Any result code other than RESULT_OK, such as a cancelled screen, rejects the promise.
        observable.map((Function<Result<Activity>, Boolean>) result -> result.resultCode() == Activity.RESULT_OK)
        .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
            if (aBoolean){
                promise.resolve(true);
            }else{
                promise.reject("500","发布失败");
            }
                }, throwable -> promise.reject("500","发布失败"));


    }

    @NonNull
    @Override
    public String getName() {
        return "PublishModule";
    }
}
