/*
 * Turns x axis day values into week labels for the chart. chartType comes from the view manager's
 * type prop, and in mode 0 the week-0 label is replaced by a start label.
 */
package com.melmedor.react.module.chart;

import com.valdaren.libchart.components.AxisBase;
import com.valdaren.libchart.data.CandleEntry;
import com.valdaren.libchart.formatter.ValueFormatter;

public class WeekXAxisFormatterImpl extends ValueFormatter {

    private static final String TAG = "WeekXAxisFormatterImpl";
    /**
     * 辅助判断标识
     */
    private int chartType;

    @Override
    public String getFormattedValue(float value) {
        return super.getFormattedValue(value);
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Days round to the nearest week, with halves going up: day 38 has a remainder of 3 and
        // gives week 5, while day 39 has a remainder of 4 and gives week 6. Day 0 in mode 0
        // returns the start label instead of week 0.
        int weeks = (int) ((value) / 7) + ((value % 7) >= 3.5 ? 1 : 0);
        if (weeks == 0 && chartType == 0)
            return "怀孕";
        return "第" + weeks + "周";
    }

    @Override
    public String getCandleLabel(CandleEntry candleEntry) {
        return super.getCandleLabel(candleEntry);
    }

    public void setChartType(int chartType) {
        this.chartType = chartType;
    }
}
