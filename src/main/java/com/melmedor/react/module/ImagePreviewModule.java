/*
 * Opens an image viewer from JavaScript as ImagePreviewer: the map form copies the imageUrls
 * strings into a list and reads currentIndex, then the list form starts the PhotoX viewer at that
 * position.
 */
package com.melmedor.react.module;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.valdaren.module_ui.widget.fresco_helper.photoview.PhotoX;

import java.util.ArrayList;

import javax.annotation.Nonnull;

public class ImagePreviewModule extends ReactContextBaseJavaModule {

    final private String NAME = "ImagePreviewer";

    public ImagePreviewModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void show(ReadableMap readableMap, Promise promise) {
        // The map must hold an imageUrls array of strings and an int currentIndex.
        ReadableArray array = readableMap.getArray("imageUrls");
        int currentIndex = readableMap.getInt("currentIndex");
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            arrayList.add(array.getString(i));
        }
        show(arrayList, currentIndex, promise);
    }

    public void show(ArrayList<String> arrayList, int currentIndex, Promise promise) {
        PhotoX.with(getCurrentActivity()).setPhotoStringList(arrayList).enabledAnimation(false).setCurrentPosition(currentIndex).toggleLongClick(true).start();
        // Resolves with no value as soon as the viewer is started, not when the user closes it.
        promise.resolve(null);
    }

    @Override
    @Nonnull
    public String getName() {
        return this.NAME;
    }
}
