/*
 * Groups static animation helpers. Its nested adapter implements every AnimationListener callback
 * as a no-op, so a subclass overrides only the ones it needs, such as onAnimationEnd.
 */
package com.valdaren.module_ui.widget.popup.util;

import android.view.animation.Animation;

public class SimpleAnimationUtils {

    /** Animation listener with empty methods: override only the ones needed. */
    public static class AnimationListenerAdapter implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
