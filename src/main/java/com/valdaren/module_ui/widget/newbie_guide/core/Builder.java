package com.valdaren.module_ui.widget.newbie_guide.core;

import android.app.Activity;

import com.valdaren.module_ui.widget.newbie_guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/** Collects the pages and settings of a guide. */
public class Builder {
    final Activity activity;
    final List<GuidePage> pages = new ArrayList<>();
    String label = "";
    boolean alwaysShow = false;
    int showCounts = 1;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /** Name under which the times shown are counted. */
    public Builder setLabel(String label) {
        this.label = label == null ? "" : label;
        return this;
    }

    /** Shows the guide every time, however often it was shown. */
    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    /** How many times the guide is shown at most. */
    public Builder setShowCounts(int showCounts) {
        this.showCounts = showCounts;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public Controller build() {
        return new Controller(this);
    }

    public Controller show() {
        Controller controller = build();
        controller.show();
        return controller;
    }
}
