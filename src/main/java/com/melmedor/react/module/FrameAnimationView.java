/*
 * Image view that plays a frame animation built from drawable names set through React props. Each
 * setter stores its value and, except when animating is switched off, starts playback if isReady()
 * finds images present, animating requested, a repeat count of zero or more and a positive
 * duration. Building the drawable and restoring the still image are both posted to the view's
 * queue, so they run later on the UI thread in the order they were posted.
 */
package com.melmedor.react.module;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class FrameAnimationView extends ImageView {
    
    /**
     * Set as soon as a start is posted; while true, startAnimation does nothing, so later duration
     * or repeat changes do not rebuild a running drawable until animating is turned off and on.
     */
    private Boolean isAnimating = false;
    
    private Boolean isSourceReady = false;
    
    private Integer mIndex = 0;
    private Boolean isPendingAnimating = true;
    private List<Integer> resIds = new ArrayList<>();
    private Integer placeHolderResId;
    private Integer duration = 0;
    /**
     * The defaults of -1 and 0 keep isReady() false until both props have been set.
     */
    private Integer repeatCount = -1;

    public FrameAnimationView(Context context) {
        super(context);
    }

    public void setPlaceHolder(String name) {
        // getIdentifier returns 0 for an unknown name, and cancelAnimation treats 0 as no
        // placeholder and shows the first frame.
        this.placeHolderResId = Integer.valueOf(getContext().getResources().getIdentifier(name, "drawable", getContext().getPackageName()));
        if (isReady()) {
            startAnimation();
        }
    }

    public void setRepeatCount(Integer repeatCount) {
        this.repeatCount = repeatCount;
        if (isReady()) {
            startAnimation();
        }
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
        if (isReady()) {
            startAnimation();
        }
    }

    public void setAnimation(Boolean animating) {
        this.isPendingAnimating = animating;
        if (animating.booleanValue()) {
            if (isReady()) {
                startAnimation();
            }
        } else {
            stopAnimation();
        }
    }

    /**
     * The whole frame list is replaced; an empty list still marks the source ready, but isReady()
     * stays false.
     */
    public void setImages(ArrayList<Object> names) {
        this.resIds.clear();
        for (Object name : names) {
            this.resIds.add(Integer.valueOf(getContext().getResources().getIdentifier((String) name, "drawable", getContext().getPackageName())));
        }
        onSourceReady();
    }

    private void onSourceReady() {
        this.isSourceReady = true;
        if (isReady()) {
            startAnimation();
        }
    }

    private boolean isReady() {
        return this.isSourceReady.booleanValue() && !this.resIds.isEmpty() && this.isPendingAnimating.booleanValue() && this.repeatCount.intValue() >= 0 && this.duration != null && this.duration.intValue() > 0;
    }

    private void stopAnimation() {
        if (this.isAnimating.booleanValue()) {
            this.isAnimating = false;
            cancelAnimation();
        }
    }

    private void cancelAnimation() {
        post(new Runnable() {
            @Override
            public void run() {
                FrameAnimationView.this.clearAnimation();
                // Show the placeholder if one was set, otherwise the first frame
                if (FrameAnimationView.this.placeHolderResId != null && FrameAnimationView.this.placeHolderResId.intValue() > 0) {
                    FrameAnimationView.this.setImageResource(FrameAnimationView.this.placeHolderResId.intValue());
                } else if (!FrameAnimationView.this.resIds.isEmpty()) {
                    FrameAnimationView.this.setImageResource(FrameAnimationView.this.resIds.get(0).intValue());
                }
            }
        });
    }

    private void startAnimation() {
        if (!this.isAnimating.booleanValue()) {
            this.isAnimating = true;
            post(new Runnable() {
                @Override
                public void run() {
                    FrameAnimationView.this.setupAnimationDrawable();
                }
            });
        }
    }

    private void setupAnimationDrawable() {
        AnimationDrawable animationDrawable = new AnimationDrawable();
        Context context = getContext();
        // Each frame gets an equal share in milliseconds with integer division: duration 2 and 3
        // frames give 2000 / 3 = 666 ms per frame.
        int size = this.resIds.size();
        // duration is given in seconds for the whole sequence
        int frameDuration = (this.duration.intValue() * 1000) / size;
        for (int i = 0; i < size; i++) {
            animationDrawable.addFrame(context.getResources().getDrawable(this.resIds.get(i).intValue()), frameDuration);
        }
        // A repeat count of 0 loops forever; any positive count plays the frames once, since
        // AnimationDrawable takes no count.
        if (this.repeatCount.intValue() == 0) {
            animationDrawable.setOneShot(false);
        } else {
            animationDrawable.setOneShot(true);
        }
        setImageDrawable(animationDrawable);
        // Rechecked because animating may have been switched off after the start was posted; the
        // drawable is still installed but not started.
        if (this.isPendingAnimating.booleanValue()) {
            animationDrawable.start();
        }
    }
}
