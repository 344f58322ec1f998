/*
 * Accumulates drag samples as TrailPoint records, each holding direction, position, a fixed Y,
 * absolute speed and the wall-clock time in milliseconds; trailPoints exposes the live list and
 * reset empties it.
 */
package com.valdaren.verify.utils

import com.valdaren.verify.model.TrailPoint
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs

class VelocityUtil {
    private val mTrailPoints= ArrayList<TrailPoint>()
    var mInitY:Float=0.0f
    fun collectData(x: Float,velocity: Float){
        val point = TrailPoint()
        // Zero velocity counts as direction -1.
        point.direct= if (velocity>0) 1 else -1
        point.relativeX=format(x)
        point.relativeY=format(mInitY)
        point.speed=format(abs(velocity))
        point.timestamp=System.currentTimeMillis().toString()
        mTrailPoints.add(point)
    }

    val trailPoints: ArrayList<TrailPoint> get() = mTrailPoints

    private fun format(value:Float):Float{
        // Locale.US keeps the decimal separator a dot so toFloat can parse it; for example
        // 0.123456 becomes 0.1235.
        val dataFormat = DecimalFormat("0.####", DecimalFormatSymbols(Locale.US))
        return dataFormat.format(value).toFloat()
    }

    fun reset(){
        mTrailPoints.clear()
    }
}
