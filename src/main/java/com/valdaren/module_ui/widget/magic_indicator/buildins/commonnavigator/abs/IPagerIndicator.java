/*
 * Callbacks a CommonNavigator sends its indicator: pager movement passed straight through, plus
 * title positions after each layout.
 */
package com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs;

import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/** Marker drawn under (or around) the selected title. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * The navigator passes its own list and refills it in place on each layout.
     */
    void onPositionDataProvide(List<PositionData> dataList);
}
