package com.valdaren.module_ui.widget.magic_indicator.abs;

/** What a {@link com.valdaren.module_ui.widget.magic_indicator.MagicIndicator} shows. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Rebuilds the titles and indicator after the data changed. */
    void notifyDataSetChanged();
}
