package com.valdaren.module_ui.widget.newbie_guide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.valdaren.module_ui.widget.newbie_guide.core.Builder;

/** Guide pages over a screen: dimmed, with holes around the views to look at. */
public class NewbieGuide {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }
}
