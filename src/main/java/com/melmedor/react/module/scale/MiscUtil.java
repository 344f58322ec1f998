package com.melmedor.react.module.scale;

import android.content.Context;
import android.graphics.Paint;

/** Unit and text helpers of ScaleProgress. */
public class MiscUtil {

    public static float sp2px(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static float dipToPx(Context context, float dip) {
        return dip * context.getResources().getDisplayMetrics().density;
    }

    /** The format of a value with the given decimal places: 2 gives "%.2f". */
    public static String getPrecisionFormat(int precision) {
        return "%." + precision + "f";
    }

    public static float measureTextHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return Math.abs(metrics.ascent) - metrics.descent;
    }
}
