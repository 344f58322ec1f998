/*
 * Counts steps from raw accelerometer readings. Each event's acceleration magnitude goes to
 * detectorNewStep, where detectorPeak tracks rising and falling runs to mark peaks and valleys. A
 * peak counts when at least TimeInterval ms have passed since the last accepted peak and its
 * peak-to-valley amplitude reaches ThreadValue, which peakValleyThread and averageValue recompute
 * from the last four qualifying amplitudes. countStep credits steps only once a run of ten arrives
 * with gaps of at most 3 seconds, and save then offsets the session total by the last persisted
 * total and buffers it through the base class. All detection state lives in fields updated on
 * every event.
 */
package com.dorlaria.step.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dorlaria.step.database.IStepDBHelper;
import com.dorlaria.step.database.IStepPreHelper;
import com.dorlaria.step.time.SensorTimeFormat;

public class StepSensorAccelerometer extends IStepSensor {

    private int saveConut = 0;
    /**
     * Last total saved in preferences, added to mCount so that totals continue from the previous
     * instance.
     */
    private long mSystemLastStep = 0;
    float[] oriValues = new float[3];
    final int ValueNum = 4;

    /**
     * Window of the last ValueNum qualifying amplitudes; tempCount counts the filled slots up to
     * ValueNum.
     */
    float[] tempValue = new float[ValueNum];
    int tempCount = 0;

    boolean isDirectionUp = false;

    int continueUpCount = 0;

    int continueUpFormerCount = 0;

    boolean lastStatus = false;

    float peakOfWave = 0;

    float valleyOfWave = 0;

    long timeOfThisPeak = 0;

    long timeOfLastPeak = 0;

    long timeOfNow = 0;

    float gravityNew = 0;

    float gravityOld = 0;

    /**
     * Minimum peak-to-valley amplitude that may update the threshold.
     */
    final float InitialValue = (float) 1.3;

    /**
     * Amplitude a peak needs to count as a step; starts at 2.0 and never drops below 1.3, because
     * averageValue's lowest result is 1.3.
     */
    float ThreadValue = (float) 2.0;

    /**
     * Minimum milliseconds between accepted peaks.
     */
    int TimeInterval = 250;

    private long timeOfLastStep = 0;
    private long timeOfThisStep = 0;
    /**
     * Steps in the current run, held at 10 once reached; mCount is the session total passed to
     * save.
     */
    private int count = 0;
    private int mCount = 0;

    public StepSensorAccelerometer(IStepDBHelper iStepDBHelper, IStepPreHelper iStepPreHelper, IStepListener iStepListener) {
        super(iStepDBHelper, iStepPreHelper, iStepListener);
        mSystemLastStep = iStepPreHelper.getLastStep();
    }

    @Override
    protected void save(long totalStep, long timestamp) {

        long step = totalStep + mSystemLastStep;

        // First call, or no baseline yet: take today's baseline from preferences, or use this
        // total if none is stored, and write this total straight to the database instead of
        // buffering.
        if (TextUtils.isEmpty(mTodayDate) || mTodayMinStep <= 0) {

            mTodayDate = getTodayDate();
            long minStep = iStepPreHelper.getEverydayMinStep(SensorTimeFormat.getCurrentDate("yyyy-MM-dd"));
            if (minStep > 0) {
                mTodayMinStep = minStep;
            } else {
                iStepPreHelper.putEverydayMinStep(SensorTimeFormat.getCurrentDate("yyyy-MM-dd"), step);
                mTodayMinStep = step;
            }
            saveInDb(step,timestamp);
            return;
        }

        lastTimestamp = timestamp;
        currentStepMap.put(timestamp, step);
        // Notifies on calls 0, 10, 20 and so on; for example, baseline 1200 and total 1250 report
        // 50.
        if (saveConut % 10 == 0){
            long todayStep = step - mTodayMinStep;
            iStepListener.onStepChange(Long.valueOf(todayStep).intValue());
        }
        // Flushes once MAX_BUFF entries are buffered; otherwise the 5-second timer does the flush.
        if (currentStepMap.size() >= MAX_BUFF){
            saveInDb(step,timestamp);
        }else {
            startSaveInDbTimer();
        }
        saveConut++;
    }

    @Override
    public int getInitStep() {
        String currentDate = SensorTimeFormat.getCurrentDate("yyyy-MM-dd");
        return getEverydayStep(currentDate);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        if (Sensor.TYPE_ACCELEROMETER == sensor.getType()){
            for (int i = 0; i < 3; i++) {
                oriValues[i] = event.values[i];
            }
            // Magnitude of the acceleration vector, about 9.8 at rest because it includes gravity.
            gravityNew = (float) Math.sqrt(oriValues[0] * oriValues[0]
                + oriValues[1] * oriValues[1] + oriValues[2]
                * oriValues[2]);
            detectorNewStep(gravityNew);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private void detectorNewStep(float gravityNew) {

        // The first reading only seeds gravityOld, since a peak needs a previous value to compare
        // with.
        if (gravityOld == 0) {
            gravityOld = gravityNew;
        } else {
            // 当前是峰值状态，检测波峰
            if (detectorPeak(gravityNew, gravityOld)) {
                // timeOfThisPeak moves only when a peak passes a check, so rejected peaks do not
                // restart the interval.
                timeOfLastPeak = timeOfThisPeak;
                timeOfNow = System.currentTimeMillis();

                // Both checks use the interval measured before either one updates timeOfThisPeak,
                // and because ThreadValue is at least 1.3, every counted peak also feeds the
                // threshold window below.
                if (timeOfNow - timeOfLastPeak >= TimeInterval && (peakOfWave - valleyOfWave >= ThreadValue)) {
                    timeOfThisPeak = timeOfNow;
                    countStep();
                }

                // Lower fixed bar, so smaller swings still adapt the threshold without counting a
                // step.
                if (timeOfNow - timeOfLastPeak >= TimeInterval && (peakOfWave - valleyOfWave >= InitialValue)) {
                    timeOfThisPeak = timeOfNow;
                    ThreadValue = peakValleyThread(peakOfWave - valleyOfWave);
                }
            }
        }
        gravityOld = gravityNew;
    }

    /**
     * Trace from count 0: the first step, or any after a gap over 3 s, sets count to 1; the next
     * eight raise it to 9 without saving; the tenth sets count to 10, adds all ten to mCount and
     * saves; later steps add one each. A gap over 3 s restarts the run but keeps mCount.
     */
    private void countStep() {
        timeOfLastStep = timeOfThisStep;
        timeOfThisStep = System.currentTimeMillis();
        boolean flag = false;
        if (timeOfThisStep - timeOfLastStep <= 3000) {
            if (count >= 9) {
                if (count == 9) {
                    flag = true;
                    count++;
                    mCount += count;
                } else {
                    mCount++;
                    flag = true;
                }
            } else {
                flag = false;
                count++;
            }
        } else {
            count = 1;
            flag = false;
        }
        if (flag) {
            save(mCount, SystemClock.elapsedRealtimeNanos());
        }
    }

    /**
     * Reports a peak when the signal turns from rising to falling and the rise lasted at least two
     * samples, or the previous value reached 20, taking the previous sample as the peak; a turn
     * from falling to rising records the valley and returns false.
     */
    private boolean detectorPeak(float newValue, float oldValue) {
        lastStatus = isDirectionUp;
        if (newValue >= oldValue) {
            isDirectionUp = true;
            continueUpCount++;
        } else {
            continueUpFormerCount = continueUpCount;
            continueUpCount = 0;
            isDirectionUp = false;
        }

        if (!isDirectionUp && lastStatus
            && (continueUpFormerCount >= 2 || oldValue >= 20)) {
            peakOfWave = oldValue;
            return true;
        } else if (!lastStatus && isDirectionUp) {
            valleyOfWave = oldValue;
            return false;
        } else {
            return false;
        }
    }

    /**
     * The first four amplitudes only fill the window and keep the current threshold; after that
     * the threshold comes from the window's average before the new amplitude is shifted in, so
     * each value takes effect one call later. Example: window 5, 6, 7, 8 averages 6.5, giving 2.3.
     */
    private float peakValleyThread(float value) {
        float tempThread = ThreadValue;
        if (tempCount < ValueNum) {
            tempValue[tempCount] = value;
            tempCount++;
        } else {
            tempThread = averageValue(tempValue, ValueNum);
            for (int i = 1; i < ValueNum; i++) {
                tempValue[i - 1] = tempValue[i];
            }
            tempValue[ValueNum - 1] = value;
        }
        return tempThread;
    }

    /**
     * Maps the mean amplitude to a step threshold: 8 or more gives 4.3, 7 to 8 gives 3.3, 4 to 7
     * gives 2.3, 3 to 4 gives 2.0, anything lower gives 1.3.
     */
    private float averageValue(float value[], int n) {
        float ave = 0;
        for (int i = 0; i < n; i++) {
            ave += value[i];
        }
        ave = ave / ValueNum;
        if (ave >= 8) {
            ave = (float) 4.3;
        } else if (ave >= 7 && ave < 8) {
            ave = (float) 3.3;
        } else if (ave >= 4 && ave < 7) {
            ave = (float) 2.3;
        } else if (ave >= 3 && ave < 4) {
            ave = (float) 2.0;

        } else {
            ave = (float) 1.3;
        }
        return ave;
    }
}
