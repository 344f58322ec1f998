/*
 * Formats axis values with a fixed number of decimal places, which the constructor sets once.
 */
package com.melmedor.react.module.chart;

import com.valdaren.libchart.components.AxisBase;
import com.valdaren.libchart.formatter.ValueFormatter;

import java.math.BigDecimal;

public class IAxisLeftValueFormatterImpl extends ValueFormatter {

    /**
     * 小数位数
     */
    private int digits;

    public IAxisLeftValueFormatterImpl(int digits) {
        this.digits = digits;
    }


    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        BigDecimal bg = new BigDecimal(value);
        //小数位数为0为标识整数，否则按小数位数四舍五入
        if (digits == 0) {
            return String.valueOf(bg.intValue());
        }
        return String.valueOf(bg.setScale(digits, BigDecimal.ROUND_HALF_UP).floatValue());
    }
}
