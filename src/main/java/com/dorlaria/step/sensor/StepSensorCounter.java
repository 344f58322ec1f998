/*
 * Reads the hardware step counter, whose value is a running total rather than a per-event step.
 * The first event after creation sets today's baseline, reconciling it with the one in
 * preferences, then notifies the listener and saves at once. Later events are buffered and flushed
 * through the base class in the same way as the accelerometer variant.
 */
package com.dorlaria.step.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.text.TextUtils;

import com.dorlaria.step.database.IStepDBHelper;
import com.dorlaria.step.database.IStepPreHelper;
import com.dorlaria.step.time.SensorTimeFormat;

public class StepSensorCounter extends IStepSensor {

    private int saveConut = 0;

    public StepSensorCounter(IStepDBHelper iStepDBHelper, IStepPreHelper iStepPreHelper, IStepListener iStepListener) {
        super(iStepDBHelper, iStepPreHelper, iStepListener);
    }

    @Override
    protected void save(long totalStep, long timestamp) {

        // Baseline known: buffer the total, notify on every tenth call, and flush at MAX_BUFF
        // entries or when the timer fires.
        if (!TextUtils.isEmpty(mTodayDate) && mTodayMinStep > 0){
            lastTimestamp = timestamp;
            currentStepMap.put(timestamp, totalStep);
            if (saveConut % 10 == 0){
                long todayStep = totalStep - mTodayMinStep;
                iStepListener.onStepChange(Long.valueOf(todayStep).intValue());
            }

            if (currentStepMap.size() >= MAX_BUFF){
                saveInDb(totalStep,timestamp);
            }else {
                startSaveInDbTimer();
            }
            saveConut++;
            return;
        }

        mTodayDate = getTodayDate();
        String currentDate = SensorTimeFormat.getCurrentDate("yyyy-MM-dd");
        long everydayMinStep = iStepPreHelper.getEverydayMinStep(currentDate);
        // 0 means no baseline is stored for today, so this total becomes the baseline and today's
        // count starts at 0.
        if (everydayMinStep == 0) {
            mTodayMinStep = totalStep;
            iStepPreHelper.putEverydayMinStep(currentDate, totalStep);
        }

        if (everydayMinStep > 0) {
            // A stored baseline above the current total means the counter restarted below it, so
            // today's rows are deleted and counting resumes from this total. Example: baseline
            // 5000 and total 300 give a new baseline of 300 and a count of 0.
            if (everydayMinStep > totalStep) {
                iStepDBHelper.deleteStep(currentDate);
                mTodayMinStep = totalStep;
                iStepPreHelper.putEverydayMinStep(currentDate, totalStep);
            } else {
                mTodayMinStep = everydayMinStep;
            }
        }

        long todayStep = totalStep - mTodayMinStep;
        iStepListener.onStepChange(Long.valueOf(todayStep).intValue());

        saveInDb(totalStep,timestamp);
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            // The counter gives its total as a float in values[0], and the event timestamp becomes
            // the buffer key.
            save((long)event.values[0],event.timestamp);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public int getInitStep() {
        return 0;
    }
}
