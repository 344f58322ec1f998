package com.valdaren.database.upgrade;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;

/**
 * Schema changes made when an installed database is upgraded.
 */
public class MigrationHelper {

    /**
     * Adds the property's column to the DAO's table unless the table has it already.
     */
    public static void addColumn(Database db, Class<? extends AbstractDao<?, ?>> daoClass, Property property) {
        String table;
        try {
            // get(null) reads a static field, so a DAO class without a public static TABLENAME
            // ends in IllegalArgumentException.
            table = (String) daoClass.getField("TABLENAME").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no TABLENAME in " + daoClass.getName(), e);
        }
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                // Compared ignoring case because SQLite column names are case-insensitive.
                if (property.columnName.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("name")))) {
                    return;
                }
            }
        } finally {
            cursor.close();
        }
        // No default is given, so rows that already exist read NULL in the new column.
        db.execSQL("ALTER TABLE \"" + table + "\" ADD COLUMN \"" + property.columnName + "\" " + sqlType(property.type));
    }

    /**
     * Maps the property's Java type to an SQLite type. Every type not listed, such as Long,
     * Integer, Boolean or Date, falls back to INTEGER.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == Float.class || type == float.class || type == Double.class || type == double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return "INTEGER";
    }
}
