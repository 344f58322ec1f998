package com.valdaren.libchart.components;

import android.graphics.Color;

import com.valdaren.libchart.formatter.ValueFormatter;

/**
 * An axis: its range (fixed by setAxisMinimum/Maximum, else taken from the data), its labels
 * (labelCount values spread evenly over the range, turned into text by the value formatter), grid
 * lines and axis line.
 */
public abstract class AxisBase extends ComponentBase {
    boolean drawGridLines = true;
    boolean drawAxisLine = true;
    boolean drawGridLinesBehindData = true;
    int gridColor = Color.GRAY;
    float gridLineWidth = 1f;
    int axisLineColor = Color.GRAY;
    float axisLineWidth = 1f;
    int textColor = Color.BLACK;
    float textSize = 10f;
    int labelCount = 6;
    boolean forceLabels;
    boolean customMin;
    boolean customMax;
    float axisMinimum;
    float axisMaximum;
    ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawGridLinesBehindData(boolean enabled) {
        drawGridLinesBehindData = enabled;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        textSize = size;
    }

    public void setAxisMinimum(float min) {
        customMin = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMax = true;
        axisMaximum = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Count of labels; with force the labels sit exactly at even steps from min to max. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = new ValueFormatter();
        }
        return valueFormatter;
    }

    /** Takes the data's range for the ends not fixed by setAxisMinimum/Maximum. */
    public void calculate(float dataMin, float dataMax) {
        if (!customMin) {
            axisMinimum = dataMin;
        }
        if (!customMax) {
            axisMaximum = dataMax;
        }
        if (axisMaximum == axisMinimum) {
            if (!customMax || customMin) {
                axisMaximum += 1f;
            }
            if (!customMin) {
                axisMinimum -= 1f;
            }
        }
    }

    /** The label values: labelCount even steps from the minimum to the maximum. */
    public float[] labelValues() {
        float[] values = new float[labelCount];
        float step = (axisMaximum - axisMinimum) / (labelCount - 1);
        for (int i = 0; i < labelCount; i++) {
            values[i] = axisMinimum + step * i;
        }
        return values;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public boolean isDrawGridLinesBehindDataEnabled() {
        return drawGridLinesBehindData;
    }

    public int getGridColor() {
        return gridColor;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }
}
