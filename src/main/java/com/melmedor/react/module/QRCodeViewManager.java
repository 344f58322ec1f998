/*
 * Exposes a native ImageView to React under the name "QRViewModule". Each time the value prop is
 * set, the string is drawn as a QR code into that same view, black on white with a side of 600.
 */
package com.melmedor.react.module;

import android.graphics.Color;
import android.widget.ImageView;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import javax.annotation.Nonnull;

public class QRCodeViewManager  extends SimpleViewManager<ImageView> {

    private final String NAME = "QRViewModule";

    @Nonnull
    @Override
    protected ImageView createViewInstance(@Nonnull ThemedReactContext reactContext) {
        return new ImageView(reactContext);
    }

    @ReactProp(name = "value")
    public void setValue(ImageView imageView, String value){
        // React calls this again on every change of the prop, so the code is rebuilt for each new
        // string.
        QRCodeHelper.builder(value)
                .backColor(Color.WHITE)
                .codeColor(Color.BLACK)
                .codeSide(600)
                .into(imageView);
    }

    @Nonnull
    @Override
    public String getName() {
        return NAME;
    }
}
