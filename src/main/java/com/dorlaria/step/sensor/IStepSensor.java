/*
 * Base for step-sensor listeners: a subclass turns sensor events into a running step total and
 * passes it to save, which buffers timestamp-to-total pairs in currentStepMap and notifies the
 * listener. The buffer is flushed by saveInDb, either directly or when the 5-second timer from
 * startSaveInDbTimer calls saveLastBuffer. A flush writes only the newest total, as a StepData row
 * and as the preference's last step, and then clears the buffer. Each day's first saved total
 * becomes that day's baseline, and getEverydayStep reports the day's largest stored total minus
 * that baseline.
 */
package com.dorlaria.step.sensor;

import android.hardware.SensorEventListener;
import android.text.TextUtils;

import com.dorlaria.step.database.IStepDBHelper;
import com.dorlaria.step.database.IStepPreHelper;
import com.dorlaria.step.database.StepData;
import com.dorlaria.step.time.SensorTimeFormat;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

public abstract class IStepSensor implements SensorEventListener {

    private static final int TIMER_TIME = 5;

    /**
     * Buffer keyed by event timestamp; lastTimestamp holds the key of the newest entry, which is
     * the only one saveLastBuffer writes.
     */
    protected LinkedHashMap<Long, Long> currentStepMap = new LinkedHashMap<>();

    protected IStepListener iStepListener;
    protected IStepDBHelper iStepDBHelper;
    protected IStepPreHelper iStepPreHelper;
    private Disposable disposable;

    protected String mTodayDate;
    /**
     * Total at the start of today; today's count is any later total minus this.
     */
    protected long mTodayMinStep = 0;
    protected static final int FM_CALL = 10;
    protected static final int MAX_BUFF = 300;

    protected long lastTimestamp;

    public IStepSensor(IStepDBHelper iStepDBHelper, IStepPreHelper iStepPreHelper, IStepListener iStepListener) {
        this.iStepDBHelper = iStepDBHelper;
        this.iStepPreHelper = iStepPreHelper;
        this.iStepListener = iStepListener;
    }

    public void saveLastBuffer(){
        // After a flush lastTimestamp is 0, so unless a 0 key was buffered the lookup misses and a
        // call right after a flush writes nothing.
        Long value = currentStepMap.get(lastTimestamp);
        if (value!=null&&value>=0) {
            saveInDb(value, lastTimestamp);
        }
    }

    protected void saveInDb(long step,long timestamp){

        // Runs first so that on a new day this total becomes the baseline before it is stored.
        dateChange(step);

        // Cancelling lets the next buffered event start a fresh 5-second window, since
        // startSaveInDbTimer only starts a timer when none is active.
        stopSaveInDbTimer();

        clearBuffer();

        long currentTimesTamp = SensorTimeFormat.formatTimesTamp(timestamp);
        String currentDateStr = SensorTimeFormat.dateFormat(currentTimesTamp, "yyyy-MM-dd");

        StepData stepData = new StepData(currentDateStr, currentTimesTamp, step);
        iStepPreHelper.putLastStep(step);

        // A total already stored for this timestamp is not inserted a second time.
        if (!iStepDBHelper.isExist(stepData)) {
            iStepDBHelper.insert(stepData);
        }
    }

    protected void dateChange(long minStep){
        String currentDateStr = getTodayDate();
        // The first call, while mTodayDate is null, or the first call on a new day records minStep
        // as the day's baseline in memory and in preferences.
        if (!TextUtils.equals(currentDateStr, mTodayDate)) {
            mTodayDate = currentDateStr;
            mTodayMinStep = minStep;
            iStepPreHelper.putEverydayMinStep(SensorTimeFormat.getCurrentDate("yyyy-MM-dd"), minStep);
        }
    }

    protected String getTodayDate() {
        return SensorTimeFormat.getCurrentDate("yyyy-MM-dd");
    }

    private void clearBuffer() {
        lastTimestamp = 0;
        currentStepMap.clear();
    }

    protected abstract void save(long totalStep, long timestamp);

    protected void startSaveInDbTimer() {
        // Starts only when no timer is pending, so the delay counts from the first buffered event
        // after the last flush, not from the latest one.
        if (disposable == null || disposable.isDisposed()) {
            disposable = Observable
                    .timer(TIMER_TIME,TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(time ->{
                        saveLastBuffer();
                    });
        }
    }

    private void stopSaveInDbTimer() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Example: baseline 1000 and largest stored total 1500 give 500; no recorded baseline, no
     * stored row, or a maximum below the baseline gives 0 rather than a negative count.
     */
    public int getEverydayStep(String date) {
        long minStep = iStepPreHelper.getEverydayMinStep(date);
        if (minStep == 0) {
            return 0;
        }
        StepData stepData = iStepDBHelper.getMaxStepByDate(date);
        if (stepData == null) {
            return 0;
        }
        long maxStep = stepData.getStep();
        if (maxStep < minStep) {
            return 0;
        } else {
            return (int) (maxStep - minStep);
        }
    }

    public abstract int getInitStep();
}
