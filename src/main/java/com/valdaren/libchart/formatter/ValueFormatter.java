/*
 * Formats chart numbers with grouping separators and exactly one decimal, so 1234.56f becomes
 * 1,234.6 where commas group digits. The axis and candle forms, including the candle high, all end
 * in getFormattedValue(float).
 */
package com.valdaren.libchart.formatter;

import com.valdaren.libchart.components.AxisBase;
import com.valdaren.libchart.data.CandleEntry;

import java.text.DecimalFormat;

/** Turns chart values into text; subclasses override the form they need. */
public class ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public String getFormattedValue(float value) {
        return format.format(value);
    }

    public String getFormattedValue(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value, axis);
    }

    public String getCandleLabel(CandleEntry candleEntry) {
        return getFormattedValue(candleEntry.getHigh());
    }
}
