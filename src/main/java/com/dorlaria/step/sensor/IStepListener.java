/*
 * Callback through which step sensors report today's step count whenever it changes.
 */
package com.dorlaria.step.sensor;

public interface IStepListener {
    /**
     * 步数改变通知
     */
    void onStepChange(int step);
}
