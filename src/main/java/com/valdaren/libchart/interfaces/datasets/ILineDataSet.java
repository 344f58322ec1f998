package com.valdaren.libchart.interfaces.datasets;

import com.valdaren.libchart.data.Entry;
import com.valdaren.libchart.data.LineDataSet;

import java.util.List;

/** What the line chart reads from a data set to draw it. */
public interface ILineDataSet {
    List<Entry> getEntries();

    LineDataSet.Mode getMode();

    int getColor();

    float getLineWidth();

    boolean isDrawFilledEnabled();

    int getFillColor();

    int getFillAlpha();

    boolean isDrawCirclesEnabled();

    boolean isDrawCircleHoleEnabled();

    int getCircleColor();

    float getCircleRadius();

    float getCircleHoleRadius();

    int getCircleHoleColor();
}
