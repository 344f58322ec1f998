package com.dorlaria.step.database;

/**
 * One stored reading: the day ("yyyy-MM-dd"), the reading's time in milliseconds and the sensor's total.
 */
public class StepData {
    private String date;
    private long timestamp;
    private long step;

    public StepData(String date, long timestamp, long step) {
        this.date = date;
        this.timestamp = timestamp;
        this.step = step;
    }

    public String getDate() {
        return date;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getStep() {
        return step;
    }
}
