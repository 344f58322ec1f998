/*
 * Turns an axis value into text by finding its label index in the list supplied to the
 * constructor.
 */
package com.melmedor.react.module.chart;

import com.valdaren.libchart.components.AxisBase;
import com.valdaren.libchart.formatter.ValueFormatter;

import java.util.List;

public class IAxisValueFormatterImpl extends ValueFormatter {


    private List<String> xLabel;

    public IAxisValueFormatterImpl(List<String> xLabel) {
        this.xLabel = xLabel;
    }


    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String label = "";
        try {
            int labelCount = axis.getLabelCount();
            // The position is the value divided by the gap between labels. A 0 to 280 axis with 9
            // labels has a gap of 35, so the value 70 maps to index 2. Any failure here, such as
            // an index past the end of the list, leaves the label empty.
            int position = Float.valueOf(value / ((axis.getAxisMaximum() - axis.getAxisMinimum()) / (labelCount - 1))).intValue();
            label = xLabel.get(position);
        } catch (Exception e) {
        }
        return label;
    }
}
