// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.common.media.imagepicker.option.ImagePickerOption.
package com.netease.nim.uikit.common.media.imagepicker.option;

import java.io.Serializable;

public class ImagePickerOption implements Serializable {
    /**
     * This value is stored but nothing here reads it. In the UIKit picker, setting it sends the
     * chosen image to a crop step.
     */
    private boolean crop;

    public ImagePickerOption setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

}
