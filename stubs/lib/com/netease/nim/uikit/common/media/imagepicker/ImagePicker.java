// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.common.media.imagepicker.ImagePicker.
package com.netease.nim.uikit.common.media.imagepicker;

import com.netease.nim.uikit.common.media.imagepicker.option.ImagePickerOption;

public class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();
    private final ImagePickerOption option = new ImagePickerOption();

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePickerOption getOption() {
        return option;
    }
}
