/*
 * Holds the style options for a line chart, with a default for each value except the fill colors.
 * By default the background is white, the axis text is grey at size 12, the grid is light with 0.5
 * width, and the curve is green at 3.0 width. Colors are hex strings, and the class only has
 * getters.
 */
package com.melmedor.react.module.chart;

import java.util.List;

public class ChartStyle {

    private String backgroundColor = "#ffffff";//背景颜色
    private String xTextColor = "#999999";
    private int xTextSize = 12;//x轴字体大小
    private String yTextColor = "#999999";
    private int yTextSize = 12; //Y轴文字字体大小
    private String gridColor = "#eeeeee";//网格颜色
    private float gridLineWidth = 0.5f;//网格栏宽度
    private float lineWidth = 3.0f;//曲线宽度
    private String lineColor = "#4AE9BA";//曲线颜色
    /**
     * This field has no default, so getFillColors returns null unless the field was filled in.
     */
    private List<String> fillColors;//背景颜色 （gradient）

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getXTextColor() {
        return xTextColor;
    }

    public int getXTextSize() {
        return xTextSize;
    }

    public String getYTextColor() {
        return yTextColor;
    }

    public int getYTextSize() {
        return yTextSize;
    }

    public String getGridColor() {
        return gridColor;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public String getLineColor() {
        return lineColor;
    }

    public List<String> getFillColors() {
        return fillColors;
    }
}
