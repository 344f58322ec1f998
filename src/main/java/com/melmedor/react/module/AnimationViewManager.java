/*
 * React Native view manager exposing FrameAnimationView to JavaScript as LLImageView; each ll_
 * prop is passed straight to the matching view setter, and the view decides when it has enough
 * props to start playing.
 */
package com.melmedor.react.module;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import javax.annotation.Nonnull;

public class AnimationViewManager extends SimpleViewManager<FrameAnimationView> {

    private final String NAME = "LLImageView";

    @Override
    @Nonnull
    protected FrameAnimationView createViewInstance(@Nonnull ThemedReactContext themedReactContext) {
        return new FrameAnimationView(themedReactContext);
    }

    /**
     * The view casts each element to String and looks it up as a drawable name in the app package,
     * so the array must hold strings.
     */
    @ReactProp(name = "ll_animationImages")
    public void setLl_animationImages(FrameAnimationView frameAnimationView, ReadableArray readableArray) {
        frameAnimationView.setImages(readableArray.toArrayList());
    }

    /**
     * Props arrive in no set order: false stops at once, while true only starts once images, a
     * positive duration and a repeat count of zero or more are set.
     */
    @ReactProp(name = "ll_animating")
    public void setLl_animating(FrameAnimationView frameAnimationView, Boolean animating) {
        frameAnimationView.setAnimation(animating);
    }

    @ReactProp(name = "ll_animationDuration")
    public void setLl_animationDuration(FrameAnimationView frameAnimationView, Integer duration) {
        frameAnimationView.setDuration(duration);
    }

    @ReactProp(name = "ll_image")
    public void setLl_image(FrameAnimationView frameAnimationView, String imageName) {
        frameAnimationView.setPlaceHolder(imageName);
    }

    @ReactProp(name = "ll_animationRepeatCount")
    public void setLl_animationRepeatCount(FrameAnimationView frameAnimationView, Integer repeatCount) {
        frameAnimationView.setRepeatCount(repeatCount);
    }

    @Override
    @Nonnull
    public String getName() {
        return this.NAME;
    }
}
