/*
 * Exposes a weight line chart to React Native under the name "PregnantWeightManagementModule".
 * createViewInstance configures the axes and style once for each chart. The "type" prop picks
 * between the chart's two modes. The "data" prop converts its map to a PregnantWeightModel and
 * rebuilds every curve through prepareDataSet into the shared sets list, then sends a synthetic
 * tap and centers the chart on the current week. chartType, sets and weekXAxisFormatter belong to
 * the manager and are shared by all charts it creates, while the last data is stored per chart so
 * that a type change can redraw it.
 */
package com.melmedor.react.module.chart;

import android.graphics.Color;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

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
import java.util.Map;
import java.util.WeakHashMap;

import ydk.core.utils.MapUtils;

public class PregnantWeightChatViewManager extends SimpleViewManager<LineChart> {

    /**
     * data() logs with the same literal string instead of this constant.
     */
    public static final String TAG = "LOG_--CHART";
    /**
     * 辅助标识，0，孕期、 1：月子
     */
    private int chartType;
    /**
     * 曲线数据集
     */
    private ArrayList<ILineDataSet> sets;
    /**
     * X轴描述对象
     */
    private WeekXAxisFormatterImpl weekXAxisFormatter;
    /**
     * 各图表最近一次的数据
     */
    private final Map<LineChart, ReadableMap> chartData = new WeakHashMap<>();

    @NonNull
    @Override
    protected LineChart createViewInstance(@NonNull ThemedReactContext reactContext) {
        LineChart lineChart = new LineChart(reactContext);
        // Each new chart also replaces the manager's weekXAxisFormatter field with its own
        // formatter.
        initChatView(lineChart);
        return lineChart;
    }


    private void initChatView(LineChart mChart) {
        // 背景色
        mChart.setDrawGridBackground(true);
        mChart.setGridBackgroundColor(Color.parseColor("#FFFFFF"));
        // The chart starts zoomed in fivefold on x, so of the 0 to 280 range about 56 days show at
        // once and the rest is reached by dragging.
        mChart.setScaleMinima(5f, 1f);
        mChart.setDragDecelerationEnabled(true);
        mChart.getDescription().setEnabled(false);
        // 禁用缩放
        mChart.setScaleEnabled(false);
        // 禁用点击高亮显示
        mChart.setHighlightPerTapEnabled(false);
        mChart.setBorderColor(Color.parseColor("#DDE1EB"));
        mChart.setBorderWidth(0.5f);
        mChart.setDrawBorders(true);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        //X轴Max
        xAxis.setAxisMaximum(280);
        //X轴Min
        xAxis.setAxisMinimum(0);
        // Nine labels forced evenly over 0 to 280 land every 35 days, at 0, 35, up to 280, which
        // WeekXAxisFormatterImpl shows as weeks 0, 5, up to 40.
        xAxis.setLabelCount(9, true);
        xAxis.setGridColor(Color.parseColor("#DDE1EB"));
        xAxis.setDrawGridLinesBehindData(false);
        xAxis.setAxisLineColor(Color.parseColor("#DDE1EB"));
        xAxis.setAxisLineWidth(2f);
        weekXAxisFormatter = new WeekXAxisFormatterImpl();
        xAxis.setValueFormatter(weekXAxisFormatter);
        //axis
        YAxis axisRight = mChart.getAxisRight();
        axisRight.setEnabled(false);
        YAxis axisLeft = mChart.getAxisLeft();
        // Y轴网格颜色
        axisLeft.setGridColor(Color.parseColor("#DDE1EB"));
        // Y轴网格
        axisLeft.setDrawGridLines(true);
        // The left axis spans -3 to 30. Its 12 labels are not forced, so the library chooses the
        // steps.
        axisLeft.setAxisMaximum(30);
        axisLeft.setLabelCount(12, false);
        axisLeft.setAxisMinimum(-3);
        // 网格显示在折线图前面
        axisLeft.setDrawGridLinesBehindData(false);
        axisLeft.setAxisLineColor(Color.parseColor("#DDE1EB"));
        axisLeft.setAxisLineWidth(2f);
        // An empty LineData is set so the chart has a data object before the first data prop
        // arrives.
        mChart.setData(new LineData());
        mChart.getLegend().setEnabled(false);
    }

    @ReactProp(name = "type")
    public void charType(LineChart mChart, int type) {
        Log.d(TAG, "type: " + type);
        chartType = type;
        // Mode 1 widens x to 364 and forces 11 y labels over -3 to 30, a step of (30 + 3) / 10 =
        // 3.3, with starting zoom 6.5 on x and 1.1 on y.
        if (chartType == 1) {
            //重新计算数值
            YAxis axisLeft = mChart.getAxisLeft();
            axisLeft.setAxisMinimum(-3);
            axisLeft.setAxisMaximum(30);
            mChart.setScaleMinima(6.5f, 1.1f);
            axisLeft.setLabelCount(11, true);
            XAxis xAxis = mChart.getXAxis();
            xAxis.setAxisMaximum(364);
        }
        // Only the WeekXAxisFormatterImpl that initChatView installs is told the new type.
        if (mChart.getXAxis().getValueFormatter() instanceof WeekXAxisFormatterImpl) {
            ((WeekXAxisFormatterImpl) mChart.getXAxis().getValueFormatter()).setChartType(type);
        }
        // If data arrived before this type, it is drawn again here, so it ends up in the branch
        // and colors of the new mode.
        ReadableMap lastData = chartData.get(mChart);
        if (lastData != null) {
            data(mChart, lastData);
        }
    }

    @ReactProp(name = "data")
    public void data(LineChart mChart, ReadableMap readableMap) {
        Log.i("LOG_--CHART", "data");
        // With a null map, the earlier curves and the stored data stay as they were.
        if (readableMap == null) {
            return;
        }
        // Each data prop rebuilds every curve from scratch, so curves from earlier data are
        // dropped. chartType picks the branch; a later "type" prop redraws this chart's last data.
        chartData.put(mChart, readableMap);
        // prepareDataSet appends to this field and, after each append, hands the whole list to the
        // chart.
        sets = new ArrayList<>();
        PregnantWeightModel weightModel = MapUtils.toObject(readableMap.toHashMap(), PregnantWeightModel.class);
        if (chartType == 1) {
            refreshPostpartumChart(weightModel, mChart);
        } else {
            refresh(weightModel, mChart);
        }
        // 模拟一次点击以刷新图表
        setSimulateClick(mChart, 300, 300);
        Integer pregnancyDay = weightModel.getGestationDays();
        Integer postpartumDays = weightModel.getAfterChildbirthDay();
        // 以当前所在周的起始天为中心显示
        if (pregnancyDay != null&& chartType == 0) {
            // Integer division floors to the start of the week. For example, day 45 gives 45 / 7 =
            // 6, so the view centers on x 42 at y 0.
            int xNum = pregnancyDay / 7;
            mChart.centerViewTo(xNum * 7, 0, YAxis.AxisDependency.LEFT);
        }
        // Mode 1 uses the same week flooring, but centers vertically at 15 instead of 0.
        if (postpartumDays != null && chartType == 1) {
            int xNum = postpartumDays / 7;
            mChart.centerViewTo(xNum * 7, 15, YAxis.AxisDependency.LEFT);
        }
    }

    /**
     * Draws mode 1. It adds two fixed lines, at 23.9 and 18.5, spanning days 0 to 364, then the
     * list from getBmiList and the list from getRealWeightList, with both lists capped at 30. The
     * left axis minimum is lowered when the second list has negative values.
     */
    private void refreshPostpartumChart(PregnantWeightModel weightModel, LineChart mChart) {
        List<IncWeight> realWeightList = weightModel.getBmiList();
        List<IncWeight> pregnancyRealWeightList = weightModel.getRealWeightList();
        IncWeight minIncWeight;
        // The 23.9 line goes in at position 2 with a colored fill, and the 18.5 line is added
        // after it at position 1 with an opaque white fill.
        List<IncWeight> incWeightStandardHighList1 = new ArrayList<>();
        incWeightStandardHighList1.add(new IncWeight(0f, 23.9f));
        incWeightStandardHighList1.add(new IncWeight(70f, 23.9f));
        incWeightStandardHighList1.add(new IncWeight(105f, 23.9f));
        incWeightStandardHighList1.add(new IncWeight(140f, 23.9f));
        incWeightStandardHighList1.add(new IncWeight(210f, 23.9f));
        incWeightStandardHighList1.add(new IncWeight(280f, 23.9f));
        incWeightStandardHighList1.add(new IncWeight(364f, 23.9f));
        List<IncWeight> incWeightStandardLowList1 = new ArrayList<>();
        incWeightStandardLowList1.add(new IncWeight(0f, 18.5f));
        incWeightStandardLowList1.add(new IncWeight(70f, 18.5f));
        incWeightStandardLowList1.add(new IncWeight(105f, 18.5f));
        incWeightStandardLowList1.add(new IncWeight(140f, 18.5f));
        incWeightStandardLowList1.add(new IncWeight(210f, 18.5f));
        incWeightStandardLowList1.add(new IncWeight(280f, 18.5f));
        incWeightStandardLowList1.add(new IncWeight(364f, 18.5f));
        ArrayList<Entry> highValues1 = prepareAxisData(incWeightStandardHighList1);
        LineDataSet highDataSet1 = new LineDataSet(highValues1, "bmi-high");
        prepareDataSet(2, highDataSet1, mChart);
        ArrayList<Entry> lowValues1 = prepareAxisData(incWeightStandardLowList1);
        LineDataSet lowDataSet1 = new LineDataSet(lowValues1, "bmi-high");
        prepareDataSet(1, lowDataSet1, mChart);
        if (realWeightList != null && realWeightList.size() > 0) {
            for (IncWeight incweight : realWeightList) {
                // Values at or above 30 are pinned to 30, the top of the left axis; for example,
                // 34.2 becomes 30. The model's own items are changed in place.
                if (incweight.getY() != null && incweight.getY() >= 30) {
                    incweight.setY(30f);
                }
            }
            ArrayList<Entry> realValues = prepareAxisData(realWeightList);
            LineDataSet realDataSet = new LineDataSet(realValues, "bmi-real");
            prepareDataSet(4, realDataSet, mChart);
        }
        if (pregnancyRealWeightList != null && pregnancyRealWeightList.size() > 0) {
            for (IncWeight incweight : pregnancyRealWeightList) {
                if (incweight.getY() != null && incweight.getY() >= 30) {
                    incweight.setY(30f);
                }
            }
            // Collections.min picks the smallest y. Entries whose y is null are treated as larger
            // than every entry with a y.
            minIncWeight = Collections.min(pregnancyRealWeightList, (o1, o2) -> {
                if (o1.getY() != null && o2.getY() != null) {
                    return Float.compare(o1.getY(), o2.getY());
                }
                return o1.getY() == null ? (o2.getY() == null ? 0 : 1) : -1;
            });
            // The minimum drops to the next multiple of 3 at or below the smallest value. For -7,
            // count is 2 and the remainder 1, so the minimum is -9; for -6 it stays at -6. The y
            // zoom becomes (30 - minimum) / 30, so -9 gives 39 / 30 = 1.3.
            if (minIncWeight.getY() != null && minIncWeight.getY() < 0) {
                int count = (int) (Math.abs(minIncWeight.getY()) / 3);
                float remainder = Math.abs(minIncWeight.getY()) % 3;
                YAxis axisLeft = mChart.getAxisLeft();
                int minimum = -3 * (remainder > 0 ? count + 1 : count);
                mChart.setScaleMinima(6.5f, (30 - minimum) / 30f);
                axisLeft.setAxisMinimum(minimum);
            }
            ArrayList<Entry> realValues = prepareAxisData(pregnancyRealWeightList);
            LineDataSet pregnancyRealDataSet = new LineDataSet(realValues, "zhiliu-real");
            prepareDataSet(5, pregnancyRealDataSet, mChart);
        }
    }

    /**
     * Draws mode 0: the high and low standard curves and the real weight curve, each only when its
     * list has entries.
     */
    private void refresh(PregnantWeightModel weightModel, LineChart mChart) {
        List<IncWeight> incWeightStandardHighList = weightModel.getIncWeightStandardHighList();
        List<IncWeight> incWeightStandardLowList = weightModel.getIncWeightStandardLowList();
        List<IncWeight> realWeightList = weightModel.getRealWeightList();
        if (incWeightStandardHighList != null && incWeightStandardHighList.size() > 0) {
            ArrayList<Entry> highValues = prepareAxisData(incWeightStandardHighList);
            // Both standard lists reach LineDataSet in the reverse of their input order.
            Collections.reverse(highValues);
            LineDataSet highDataSet = new LineDataSet(highValues, "high");
            prepareDataSet(2, highDataSet, mChart);
        }
        if (incWeightStandardLowList != null && incWeightStandardLowList.size() > 0) {
            ArrayList<Entry> lowValues = prepareAxisData(incWeightStandardLowList);
            Collections.reverse(lowValues);
            LineDataSet lowDataSet = new LineDataSet(lowValues, "low");
            prepareDataSet(1, lowDataSet, mChart);
        }
        if (realWeightList != null && realWeightList.size() > 0) {
            ArrayList<Entry> realValues = prepareAxisData(realWeightList);
            LineDataSet realDataSet = new LineDataSet(realValues, "real");
            prepareDataSet(3, realDataSet, mChart);
        }
    }

    /**
     * 设置曲线属性
     *
     * @param position 各曲线的索引
     * @param dataSet  各曲线的数据集
     * @param lineChart
     */
    private void prepareDataSet(int position, LineDataSet dataSet, LineChart lineChart) {
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setDrawValues(false);
        if (position == 1 || position == 2) {
            dataSet.setDrawCircleHole(false);
            dataSet.setDrawCircles(false);
            dataSet.setDrawFilled(true);
            // In mode 1 the band lines are white, and in mode 0 they are pink.
            dataSet.setColor(chartType == 1 ? Color.parseColor("#FFFFFF") : Color.parseColor("#FFC9CD"));
            if (position == 2) {
                dataSet.setFillColor(chartType == 1 ? Color.parseColor("#BCDBFF") : Color.parseColor("#FFC9CD"));
            } else {
                // The lower band is filled with fully opaque white.
                dataSet.setFillColor(Color.WHITE);
                dataSet.setFillAlpha(255);
            }
        } else {
            if (position == 4) {
                dataSet.setCircleColor(Color.parseColor("#7FAAFF"));
                dataSet.setColor(Color.parseColor("#3D7EFF"));
            } else if (position == 5) {
                dataSet.setCircleColor(Color.parseColor("#FFEA97"));
                dataSet.setColor(Color.parseColor("#FBCD17"));
            } else {
                dataSet.setCircleColor(Color.parseColor("#FFADB3"));
                dataSet.setColor(Color.parseColor("#FF9198"));
            }
            dataSet.setDrawCircleHole(true);
            dataSet.setDrawFilled(false);
        }
        sets.add(dataSet);
        LineData lineData = new LineData(sets);
        lineChart.setData(lineData);
    }

    /**
     * 转换为坐标点集合
     *
     * @param list
     * @return
     */
    private ArrayList<Entry> prepareAxisData(List<IncWeight> list) {
        // Points with a null x or y are skipped. If every point has a null, the result is empty,
        // and the caller still adds that empty set.
        ArrayList<Entry> values = new ArrayList<>();
        for (IncWeight axisData : list) {
            if (axisData.getX() != null && axisData.getY() != null) {
                values.add(new Entry(axisData.getX(), axisData.getY()));
            }
        }
        return values;
    }

    /**
     * 模拟触摸事件
     *
     * @param v
     * @param x
     * @param y
     */
    private void setSimulateClick(View v, float x, float y) {
        // Sends a down event and then an up event at the same point, with the up stamped 1000 ms
        // later, straight to the view's onTouchEvent. Both events come from MotionEvent.obtain, so
        // they are recycled once delivered.
        long downTime = SystemClock.uptimeMillis();
        final MotionEvent downEvent = MotionEvent.obtain(downTime, downTime,
                MotionEvent.ACTION_DOWN, x, y, 0);
        downTime += 1000;
        final MotionEvent upEvent = MotionEvent.obtain(downTime, downTime,
                MotionEvent.ACTION_UP, x, y, 0);
        v.onTouchEvent(downEvent);
        v.onTouchEvent(upEvent);
        downEvent.recycle();
        upEvent.recycle();
    }

    @NonNull
    @Override
    public String getName() {
        // This is the name the JS side uses to look up this chart component.
        return "PregnantWeightManagementModule";
    }
}
