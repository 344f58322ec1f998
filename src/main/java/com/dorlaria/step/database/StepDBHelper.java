/*
 * Stores step readings as rows of a day string ("yyyy-MM-dd"), a millisecond timestamp and a step
 * total in one SQLite table. Every read goes through the private query method, which turns rows
 * into StepData in the order date, timestamp, step. Day ranges compare the date strings directly:
 * in this fixed-width form, text order matches day order, so "<" and ">=" select days correctly. A
 * day's step count is its highest stored reading, and its lowest reading is also available.
 */
package com.dorlaria.step.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorlaria.step.time.SensorTimeFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the step readings in SQLite, one row per reading, keyed by day.
 */
public class StepDBHelper extends SQLiteOpenHelper implements IStepDBHelper {
    private static final String DB_NAME = "step_data.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "step_data";
    private static final String DATE = "date";
    private static final String TIMESTAMP = "timestamp";
    private static final String STEP = "step";
    /**
     * Split on ", " in query, this gives the column array date, timestamp, step, and the cursor
     * indexes 0 to 2 depend on that order.
     */
    private static final String COLUMNS = DATE + ", " + TIMESTAMP + ", " + STEP;

    public static StepDBHelper factory(Context context) {
        // Holds the application context, so the helper can outlive the caller's screen.
        return new StepDBHelper(context.getApplicationContext());
    }

    private StepDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets createTable run again safely, for example after deleteTable.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + DATE + " TEXT, " + TIMESTAMP + " INTEGER, " + STEP + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void deleteTable() {
        // Queries on the table fail until createTable runs again.
        getWritableDatabase().execSQL("DROP TABLE IF EXISTS " + TABLE);
    }

    @Override
    public void createTable() {
        onCreate(getWritableDatabase());
    }

    /**
     * Keeps the last {@code sum} days up to {@code preDay} and deletes older rows.
     */
    @Override
    public void clearCapacity(String preDay, int sum) {
        long dayMillis = SensorTimeFormat.getDateMillis(preDay, "yyyy-MM-dd");
        // With sum 7, the cut-off is 6 × 86,400,000 = 518,400,000 ms before preDay, so preDay and
        // the six days before it stay. Rows dated after preDay are never deleted. With sum 1, the
        // cut-off is preDay itself.
        String firstKept = SensorTimeFormat.dateFormat(dayMillis - (sum - 1) * 24L * 3600 * 1000, "yyyy-MM-dd");
        // Strict "<" keeps the firstKept day itself.
        getWritableDatabase().delete(TABLE, DATE + " < ?", new String[]{firstKept});
    }

    @Override
    public List<StepData> getQueryAll() {
        // No filter or limit, so every row comes back, oldest reading first.
        return query(null, null, TIMESTAMP + " ASC", null);
    }

    @Override
    public void insert(StepData data) {
        ContentValues values = new ContentValues();
        values.put(DATE, data.getDate());
        values.put(TIMESTAMP, data.getTimestamp());
        values.put(STEP, data.getStep());
        getWritableDatabase().insert(TABLE, null, values);
    }

    @Override
    public long getStepByDate(String date) {
        StepData max = getMaxStepByDate(date);
        // Returns 0 when the day has no rows.
        return max == null ? 0 : max.getStep();
    }

    @Override
    public StepData getMaxStepByDate(String date) {
        // Sorts descending and takes one row; null when the day is empty.
        return first(query(DATE + " = ?", new String[]{date}, STEP + " DESC", "1"));
    }

    @Override
    public boolean isExist(StepData step) {
        // Only an exact match of all three values counts. The numbers are bound as text, and the
        // INTEGER columns' affinity makes them compare as numbers.
        return !query(DATE + " = ? AND " + TIMESTAMP + " = ? AND " + STEP + " = ?",
                new String[]{step.getDate(), String.valueOf(step.getTimestamp()), String.valueOf(step.getStep())},
                null, "1").isEmpty();
    }

    @Override
    public List<StepData> getStepListByDate(String date) {
        return query(DATE + " = ?", new String[]{date}, TIMESTAMP + " ASC", null);
    }

    @Override
    public List<StepData> getStepListByStartDateAndDays(String startTime, int day) {
        long start = SensorTimeFormat.getDateMillis(startTime, "yyyy-MM-dd");
        // The end is exclusive: day 3 covers the start day and the next two, and day 0 gives an
        // empty list.
        String end = SensorTimeFormat.dateFormat(start + day * 24L * 3600 * 1000, "yyyy-MM-dd");
        return query(DATE + " >= ? AND " + DATE + " < ?", new String[]{startTime, end}, TIMESTAMP + " ASC", null);
    }

    @Override
    public void deleteStep(String date) {
        // Removes every reading of that day, not just one.
        getWritableDatabase().delete(TABLE, DATE + " = ?", new String[]{date});
    }

    @Override
    public StepData getMineStepByDate(String date) {
        // Ascending order, so this is the day's lowest reading; null when the day is empty.
        return first(query(DATE + " = ?", new String[]{date}, STEP + " ASC", "1"));
    }

    private static StepData first(List<StepData> list) {
        // Turns an empty result into null for the single-row lookups.
        return list.isEmpty() ? null : list.get(0);
    }

    private List<StepData> query(String selection, String[] args, String orderBy, String limit) {
        List<StepData> list = new ArrayList<>();
        // A null selection returns all rows, and a limit of "1" returns at most one row.
        Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS.split(", "), selection, args,
                null, null, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                list.add(new StepData(cursor.getString(0), cursor.getLong(1), cursor.getLong(2)));
            }
        } finally {
            // Closed in finally, so a failure while mapping a row still releases the cursor.
            cursor.close();
        }
        return list;
    }
}
