/*
 * Declares the stored per-date minimum step count and the last step count.
 */
package com.dorlaria.step.database;

public interface IStepPreHelper {
    long getEverydayMinStep(String date);
    void putEverydayMinStep(String date,long step);
    void putLastStep(long step);
    long getLastStep();
}
