package com.valdaren.module_ui.widget.grace_viewpager;

public class GraceViewPagerSupport {
    /** Gap in px between the pages of a grace pager. */
    public static void setPageMargin(GraceViewPager viewPager, int margin) {
        viewPager.setPageMargin(margin);
    }
}
