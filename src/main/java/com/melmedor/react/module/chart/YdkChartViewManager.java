/*
 * React Native view manager for a line chart with a single line. createViewInstance turns off the
 * description, legend, scaling and right axis, and installs an empty line data set. Each prop
 * converts its JS map to a config object with MapUtils, then changes an axis or that one data set.
 * The code here keeps exactly one LineDataSet at index 0, and line() relies on that. setData swaps
 * in a new set but copies the old set's style, so style props can arrive before or after the data.
 */
package com.melmedor.react.module.chart;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.valdaren.libchart.charts.LineChart;
import com.valdaren.libchart.components.XAxis;
import com.valdaren.libchart.components.YAxis;
import com.valdaren.libchart.data.Entry;
import com.valdaren.libchart.data.LineData;
import com.valdaren.libchart.data.LineDataSet;
import com.valdaren.libchart.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ydk.core.utils.MapUtils;

/**
 * View manager "YdkChartView": one line over x labels. Props: "xConfig" and "yConfig" (Config: axis
 * range and label count), "chartStyle" (ChartStyle), "labels" (Label list: x label texts by index),
 * "digits" (decimal places of the y labels), "circleIcon" (CircleIcon: the point marks) and "data"
 * (the y values, one a label index).
 */
public class YdkChartViewManager extends SimpleViewManager<LineChart> {

    @NonNull
    @Override
    public String getName() {
        return "YdkChartView";
    }

    @NonNull
    @Override
    protected LineChart createViewInstance(@NonNull ThemedReactContext reactContext) {
        LineChart chart = new LineChart(reactContext);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setScaleEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // The empty set gives line() something to style if "chartStyle" or "circleIcon" comes
        // before "data".
        styleLine(chart, new LineDataSet(new ArrayList<>(), "line"));
        return chart;
    }

    @ReactProp(name = "xConfig")
    public void setXConfig(LineChart chart, ReadableMap map) {
        if (map == null) return;
        Config config = MapUtils.toObject(map.toHashMap(), Config.class);
        applyConfig(chart.getXAxis(), config);
        // Passes the chart its own data again after the axis change, whereas the other props only
        // call invalidate.
        chart.setData(chart.getData());
    }

    @ReactProp(name = "yConfig")
    public void setYConfig(LineChart chart, ReadableMap map) {
        if (map == null) return;
        // YConfig goes through the same applyConfig as the x axis, so it carries the same range
        // and label count fields.
        YConfig config = MapUtils.toObject(map.toHashMap(), YConfig.class);
        applyConfig(chart.getAxisLeft(), config);
        chart.setData(chart.getData());
    }

    private void applyConfig(com.valdaren.libchart.components.AxisBase axis, Config config) {
        axis.setAxisMinimum(config.getMinNum());
        axis.setAxisMaximum(config.getMaxNum());
        // A label count of 0 or 1 leaves the axis's current count unchanged.
        if (config.getLabelCount() > 1) {
            axis.setLabelCount(config.getLabelCount(), true);
        }
    }

    @ReactProp(name = "chartStyle")
    public void setChartStyle(LineChart chart, ReadableMap map) {
        if (map == null) return;
        ChartStyle style = MapUtils.toObject(map.toHashMap(), ChartStyle.class);
        // Every colour string must be in a form Color.parseColor accepts, such as "#RRGGBB";
        // otherwise it throws.
        chart.setBackgroundColor(Color.parseColor(style.getBackgroundColor()));
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextColor(Color.parseColor(style.getXTextColor()));
        xAxis.setTextSize(style.getXTextSize());
        xAxis.setGridColor(Color.parseColor(style.getGridColor()));
        xAxis.setGridLineWidth(style.getGridLineWidth());
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setTextColor(Color.parseColor(style.getYTextColor()));
        yAxis.setTextSize(style.getYTextSize());
        yAxis.setGridColor(Color.parseColor(style.getGridColor()));
        yAxis.setGridLineWidth(style.getGridLineWidth());
        LineDataSet line = line(chart);
        line.setLineWidth(style.getLineWidth());
        line.setColor(Color.parseColor(style.getLineColor()));
        // Only the first fill colour is used. A missing or empty list leaves the fill setting
        // unchanged.
        List<String> fillColors = style.getFillColors();
        if (fillColors != null && !fillColors.isEmpty()) {
            line.setDrawFilled(true);
            line.setFillColor(Color.parseColor(fillColors.get(0)));
        }
        chart.invalidate();
    }

    @ReactProp(name = "labels")
    public void setLabels(LineChart chart, ReadableArray array) {
        if (array == null) return;
        List<Label> labels = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            labels.add(MapUtils.toObject(array.getMap(i).toHashMap(), Label.class));
        }
        // Sorting by index puts texts in index order: indexes 2, 0, 1 with values "c", "a", "b"
        // give ["a", "b", "c"]. Gaps are not kept, so indexes 0 and 5 end up at positions 0 and 1.
        Collections.sort(labels, (a, b) -> Float.compare(a.getIndex(), b.getIndex()));
        List<String> texts = new ArrayList<>();
        for (Label label : labels) {
            texts.add(label.getValue());
        }
        chart.getXAxis().setValueFormatter(new IAxisValueFormatterImpl(texts));
        chart.invalidate();
    }

    @ReactProp(name = "digits")
    public void setDigits(LineChart chart, int digits) {
        // Replaces the left-axis formatter on every change of "digits".
        chart.getAxisLeft().setValueFormatter(new IAxisLeftValueFormatterImpl(digits));
        chart.invalidate();
    }

    @ReactProp(name = "circleIcon")
    public void setCircleIcon(LineChart chart, ReadableMap map) {
        if (map == null) return;
        CircleIcon icon = MapUtils.toObject(map.toHashMap(), CircleIcon.class);
        LineDataSet line = line(chart);
        // Circles are turned on whenever this prop is set.
        line.setDrawCircles(true);
        line.setCircleRadius(icon.getRadiusOutside());
        // A missing colour keeps the current one, because the data set is only changed when the
        // colour is present.
        if (icon.getColorOutside() != null) line.setCircleColor(Color.parseColor(icon.getColorOutside()));
        // The hole is drawn only for a centre radius above 0.
        line.setDrawCircleHole(icon.getRadiusCenter() > 0);
        line.setCircleHoleRadius(icon.getRadiusCenter());
        if (icon.getColorCenter() != null) line.setCircleHoleColor(Color.parseColor(icon.getColorCenter()));
        chart.invalidate();
    }

    @ReactProp(name = "data")
    public void setData(LineChart chart, ReadableArray array) {
        // The old set is read first because styleLine replaces it.
        LineDataSet old = line(chart);
        List<Entry> entries = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                // A null value is skipped but still uses up its x position: [5, null, 7] gives
                // entries (0, 5) and (2, 7).
                if (!array.isNull(i)) {
                    entries.add(new Entry(i, (float) array.getDouble(i)));
                }
            }
        }
        // A fresh set is needed for the new entries. The copies below carry over every style the
        // props set, and styleLine sets mode and value text again.
        LineDataSet line = new LineDataSet(entries, "line");
        line.setColor(old.getColor());
        line.setLineWidth(old.getLineWidth());
        line.setDrawFilled(old.isDrawFilledEnabled());
        line.setFillColor(old.getFillColor());
        line.setDrawCircles(old.isDrawCirclesEnabled());
        line.setCircleColor(old.getCircleColor());
        line.setCircleRadius(old.getCircleRadius());
        line.setDrawCircleHole(old.isDrawCircleHoleEnabled());
        line.setCircleHoleRadius(old.getCircleHoleRadius());
        line.setCircleHoleColor(old.getCircleHoleColor());
        styleLine(chart, line);
    }

    private static LineDataSet line(LineChart chart) {
        // Assumes the chart's data holds a LineDataSet at index 0, as created in
        // createViewInstance and setData.
        return (LineDataSet) chart.getData().getDataSets().get(0);
    }

    private static void styleLine(LineChart chart, LineDataSet line) {
        // A smooth horizontal curve with no value text drawn at the points.
        line.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        line.setDrawValues(false);
        List<ILineDataSet> sets = new ArrayList<>();
        sets.add(line);
        // Replaces all of the chart's data with this one set.
        chart.setData(new LineData(sets));
    }
}
