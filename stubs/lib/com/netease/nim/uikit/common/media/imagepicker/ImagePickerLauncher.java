// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.common.media.imagepicker.ImagePickerLauncher (the system camera).
package com.netease.nim.uikit.common.media.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.netease.nim.uikit.common.media.imagepicker.option.ImagePickerOption;

public class ImagePickerLauncher {
    /** Opens the camera; the photo comes back to onActivityResult(requestCode). Crop is ignored. */
    public static void takePicture(Activity activity, int requestCode, ImagePickerOption option) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }
}
