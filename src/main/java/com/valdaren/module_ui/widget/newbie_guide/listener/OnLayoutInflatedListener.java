package com.valdaren.module_ui.widget.newbie_guide.listener;

import android.view.View;

import com.valdaren.module_ui.widget.newbie_guide.core.Controller;

/** A guide page's layout was inflated: fill its views. */
public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
