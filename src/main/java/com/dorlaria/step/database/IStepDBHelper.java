/*
 * Declares the storage operations for StepData records: creating and deleting the table, inserting
 * and checking records, and reading or deleting them by date string, singly or over several days.
 */
package com.dorlaria.step.database;

import java.util.List;

/**
 * 数据库操作类
 */
public interface IStepDBHelper {
    public void deleteTable();

    void createTable();

     void clearCapacity(String preDay, int sum) ;
     List<StepData> getQueryAll() ;

    void insert(StepData data);

    long getStepByDate(String date);

    StepData getMaxStepByDate(String date);

    boolean isExist(StepData step) ;

    List<StepData> getStepListByDate(String date);
    List<StepData> getStepListByStartDateAndDays(String startTime, int day);

    void deleteStep(String date);

    StepData getMineStepByDate(String date);
}
