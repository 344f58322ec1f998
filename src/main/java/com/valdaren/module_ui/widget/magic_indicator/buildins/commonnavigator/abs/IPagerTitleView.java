package com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.abs;

/** A tab title; told when it becomes selected and how far the pager moves into or out of it. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
