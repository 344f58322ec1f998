/*
 * Opens native camera screens for JavaScript and returns what they captured. singleCarma starts
 * CameraTableActivity and resolves with the image path plus an MD5 of the file, or an empty map
 * when no path comes back. photoTakenWithRecord runs take, which starts CameraActivity with a type
 * extra and turns its result into a map of images or video details. RxActivityResult links each
 * started activity to the result it returns. getVideoThumbnail and saveTo grab a video's first
 * frame and write a bitmap as a JPEG under the external cache.
 */
package com.melmedor.react.module;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.luck.picture.lib.PictureSelector;
import com.melmedor.table.CameraTableActivity;
import com.valdaren.module_camera.CameraActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import javax.annotation.Nonnull;

import ydk.album.MediaInfo;
import ydk.core.activityresult.Result;
import ydk.core.activityresult.RxActivityResult;
import ydk.react.ArgumentsUtils;

public class YYJHAlbumModule extends ReactContextBaseJavaModule {

    private final String NAME = "YYJHAlbumModule";

    public YYJHAlbumModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void singleCarma(final Promise promise) {
        Activity activity = getCurrentActivity();

        Intent intent = new Intent().setClass(activity, CameraTableActivity.class);

        RxActivityResult.on(activity)
                .startIntent(intent)
                .map(new Function<Result<Activity>, HashMap<String, Object>>() {
                    @Override
                    public HashMap<String, Object> apply(Result<Activity> result) throws Exception {
                        HashMap<String, Object> data = new HashMap<>();
                        Intent intent = result.data();
                        // A missing "path" extra yields an empty map, which the subscriber
                        // resolves as an empty object rather than an error.
                        String path = intent.getStringExtra("path");
                        if (path == null) {
                            return data;
                        }

                        data.put("img", path);

                        return data;
                    }
                })
                .subscribe(new Consumer<HashMap<String, Object>>() {
                    @Override
                    public void accept(HashMap<String, Object> data) throws Exception {
                        WritableMap params = Arguments.createMap();
                        Object imgValue = data.get("img");
                        if (imgValue == null) {
                            promise.resolve(params);
                            return;
                        }
                        String img = imgValue.toString();
                        params.putString("imagePath",img);
                        // The hash is computed over the file's content, not its path, so it
                        // changes whenever the image bytes do.
                        String md5String = EncryptUtils.encryptMD5File2String(img);
                        params.putString("md5String",md5String);
                        promise.resolve(params);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        // Failures in launching the screen or mapping its result reject the
                        // promise with the throwable itself.
                        promise.reject(error);
                    }
                });
    }

    @ReactMethod
    public void photoTakenWithRecord(Integer type,final Promise promise) {
        Activity activity = getCurrentActivity();
        // A null type from JavaScript becomes 0 before it is sent as the camera's mode extra.
        type = type == null ? 0 : type;

        take(activity,type)
                .subscribe(new Consumer<HashMap<String, Object>>() {
                    @Override
                    public void accept(HashMap<String, Object> data) throws Exception {
                        // The map is handed to ArgumentsUtils for conversion; an empty map still
                        // resolves rather than rejects.
                        promise.resolve(ArgumentsUtils.toWritableMap(data));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        // Only the error message reaches JavaScript, under code 500.
                        promise.reject("500",error.getMessage());
                    }
                });
    }

    /**
     * Returns the result stream without subscribing to it; photoTakenWithRecord subscribes and
     * settles the promise.
     */
    public Observable<HashMap<String, Object>> take(final Activity activity, int type) {
        Intent intent = new Intent().setClass(activity, CameraActivity.class);

        // The requested mode goes to the camera screen under "type"; the returned "type" extra
        // read below is a separate value from the result.
        intent.putExtra("type", type);
        return RxActivityResult.on(activity)
                .startIntent(intent)
                .map(new Function<Result<Activity>, HashMap<String, Object>>() {
                    @Override
                    public HashMap<String, Object> apply(Result<Activity> result) throws Exception {
                        HashMap<String, Object> data = new HashMap<>();
                        Intent intent = result.data();
                        String path = intent.getStringExtra("path");
                        if (path == null) {
                            return data;
                        }

                        // camera result type: 2 = image, 1 = video
                        int type = intent.getIntExtra("type", 0);
                        // A result type other than 1 or 2 gives a map holding neither type nor
                        // lists.
                        if (type != 2 && type != 1) {
                            return data;
                        }

                        // The type is swapped for the caller: a camera type of 2 (image) is
                        // reported as 1, and 1 (video) is reported as 2.
                        data.put("type", type != 2 ? 2 : 1);

                        ArrayList<String> images = new ArrayList<>();
                        ArrayList<MediaInfo> videos = new ArrayList<>();
                        PictureSelector.obtainMultipleResult(result.data());

                        // Images carry only the path; videos get a MediaInfo with duration,
                        // thumbnail path and size.
                        if (type == 2) {
                            images.add(path);
                        } else {
                            MediaInfo mediaInfo = new MediaInfo();
                            mediaInfo.setFilePath(path);
                            // The player is prepared synchronously just to read the duration in
                            // milliseconds, and is released in finally; a failing source still
                            // throws and errors the Observable.
                            MediaPlayer mediaPlayer = new MediaPlayer();
                            try {
                                mediaPlayer.setDataSource(path);
                                mediaPlayer.prepare();
                                mediaInfo.setDuration(mediaPlayer.getDuration());
                            } finally {
                                mediaPlayer.release();
                            }

                            // The thumbnail path comes from the camera's "thumbpath" extra, not
                            // from getVideoThumbnail.
                            mediaInfo.setThumbnailPath(intent.getStringExtra("thumbpath"));

                            // Size is in whole kilobytes by integer division, so 5,000 bytes
                            // becomes 4.
                            mediaInfo.setSize(new File(path).length() / 1024);

                            videos.add(mediaInfo);
                        }

                        data.put("images", images);
                        data.put("videos", videos);

                        return data;

                    }
                });
    }

    /**
     * Returns the frame at time 0, or null when the source cannot be read; every exception,
     * including one thrown by release, is swallowed.
     */
    public Bitmap getVideoThumbnail(String path) {
        Bitmap b = null;
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            b = retriever.getFrameAtTime(0);
        } catch (Exception ex) {
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        return b;
    }

    public String saveTo(Bitmap image, String password) {
        // A null bitmap returns an empty string, whereas a write failure returns null, so callers
        // must handle both.
        if (image == null) {
            return "";
        }

        if (TextUtils.isEmpty(password)) {
            // The password is used as a subfolder name under "thumb", so an empty one is replaced
            // by the current time in milliseconds.
            password = String.valueOf(System.currentTimeMillis());
        }

        File appDir = new File(new File(getCurrentActivity().getExternalCacheDir(), "thumb"), password);

        if (!appDir.exists()) {
            // The mkdirs result is not checked; if the folder cannot be made, the stream below
            // throws FileNotFoundException and null is returned.
            appDir.mkdirs();
        }

        // A random UUID name keeps files in the same folder from overwriting each other.
        String fileName = UUID.randomUUID().toString();
        try {
            fileName = appDir.getAbsolutePath() + "/" + fileName + ".jpg";
            FileOutputStream fos = new FileOutputStream(fileName);
            // Quality 100 is the highest JPEG setting.
            image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return fileName;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nonnull
    @Override
    public String getName() {
        return NAME;
    }
}
