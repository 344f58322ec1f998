/*
 * Bridges a Lottie animation view into React Native. React props set the animation source,
 * progress, speed, looping and scale type on each view. getCommandsMap publishes the command names
 * with their integer IDs, and receiveCommand dispatches those IDs. Each new view starts with
 * CENTER_INSIDE scaling, which resizeMode can change later. The play command can narrow playback
 * to a frame range before it starts.
 */
package com.melmedor.react.module.lottie;

import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

/**
 * "LottieAnimationView": plays an After Effects animation given as JSON text (sourceJson) or as a
 * file in the assets (sourceName); commands play, reset, pause and resume.
 */
public class LottieAnimationViewManager extends SimpleViewManager<LottieAnimationView> {
    /**
     * getCommandsMap publishes these IDs by name and receiveCommand switches on them, so the two
     * must stay in step.
     */
    private static final int COMMAND_PLAY = 1;
    private static final int COMMAND_RESET = 2;
    private static final int COMMAND_PAUSE = 3;
    private static final int COMMAND_RESUME = 4;

    @Override
    public String getName() {
        return "LottieAnimationView";
    }

    @Override
    protected LottieAnimationView createViewInstance(ThemedReactContext reactContext) {
        LottieAnimationView view = new LottieAnimationView(reactContext);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return view;
    }

    @ReactProp(name = "sourceJson")
    public void setSourceJson(LottieAnimationView view, String json) {
        if (json != null) {
            // The JSON text's hash code, as a decimal string, is passed as the cache key, so the
            // same text always produces the same key.
            view.setAnimationFromJson(json, Integer.toString(json.hashCode()));
        }
    }

    @ReactProp(name = "sourceName")
    public void setSourceName(LottieAnimationView view, String name) {
        if (name != null) {
            // A name without a dot gets ".json" appended. For example, "loader" loads the asset
            // "loader.json", while "anim.lottie" is used as given.
            view.setAnimation(name.contains(".") ? name : name + ".json");
        }
    }

    @ReactProp(name = "progress")
    public void setProgress(LottieAnimationView view, float progress) {
        view.setProgress(progress);
    }

    @ReactProp(name = "speed", defaultDouble = 1.0)
    public void setSpeed(LottieAnimationView view, double speed) {
        view.setSpeed((float) speed);
    }

    @ReactProp(name = "loop", defaultBoolean = true)
    public void setLoop(LottieAnimationView view, boolean loop) {
        // With loop on, the repeat count is infinite. With loop off, the count is zero repeats, so
        // the animation plays once.
        view.setRepeatCount(loop ? LottieDrawable.INFINITE : 0);
    }

    @ReactProp(name = "resizeMode")
    public void setResizeMode(LottieAnimationView view, String resizeMode) {
        // Any other value, including null, falls back to CENTER_INSIDE, the same scale a new view
        // gets.
        if ("cover".equals(resizeMode)) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if ("center".equals(resizeMode)) {
            view.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
    }

    @Override
    public Map<String, Integer> getCommandsMap() {
        return MapBuilder.of("play", COMMAND_PLAY, "reset", COMMAND_RESET,
                "pause", COMMAND_PAUSE, "resume", COMMAND_RESUME);
    }

    @Override
    public void receiveCommand(LottieAnimationView view, int commandId, ReadableArray args) {
        switch (commandId) {
            case COMMAND_PLAY:
                // A missing argument becomes -1, and so does an explicit -1. The range is applied
                // only when both ends are present, and the ends are ordered first, so play(30, 10)
                // plays frames 10 to 30. With fewer arguments, the view keeps whatever min and max
                // frames it already had.
                int startFrame = args != null && args.size() > 0 ? args.getInt(0) : -1;
                int endFrame = args != null && args.size() > 1 ? args.getInt(1) : -1;
                if (startFrame != -1 && endFrame != -1) {
                    view.setMinAndMaxFrame(Math.min(startFrame, endFrame), Math.max(startFrame, endFrame));
                }
                view.playAnimation();
                break;
            case COMMAND_RESET:
                // Cancelling and then setting progress to 0 leaves the view stopped at the start
                // of the animation.
                view.cancelAnimation();
                view.setProgress(0f);
                break;
            case COMMAND_PAUSE:
                view.pauseAnimation();
                break;
            case COMMAND_RESUME:
                view.resumeAnimation();
                break;
            // Unknown command IDs are ignored.
            default:
                break;
        }
    }
}
