/*
 * A photo view that loads its image from a URI string through Phoenix, with zoom and pan turned
 * off. Both constructors reach init, so every instance starts with these gestures disabled.
 */
package com.melmedor.react.module.bigimage;

import android.content.Context;
import android.util.AttributeSet;

import com.valdaren.module_ui.widget.fresco_helper.LargePhotoView;
import com.valdaren.module_ui.widget.fresco_helper.Phoenix;

public class BigImageView extends LargePhotoView {


    private String imageSource;

    public BigImageView(Context context) {
        this(context, null);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setZoomEnabled(false);
        setPanEnabled(false);
    }

    /**
     * The URI is kept in a field, and loading starts at once on each call.
     */
    public void setImageSource(String imageSource) {
        this.imageSource = imageSource;
        Phoenix.with(this).load(imageSource);

    }
}
