/*
 * Migrates greenDAO tables to a new schema while keeping the data of every column that survives.
 * migrate first copies each table's shared columns into a table with a _TEMP suffix. It then lets
 * the caller's DropOrcreateTable drop and recreate the tables, copies the saved columns back, and
 * drops the temp tables. That order is required, because dropping first would lose the rows.
 * Column lists come from getColumns, which reads a live table's columns, and column types come
 * from getTypeByClass; addColumn is a separate path that alters one table in place.
 */
package com.valdaren.im.db.dbutils;

import android.database.Cursor;
import android.text.TextUtils;

import com.valdaren.im.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class MigrationHelper {
    private static final String CONVERSION_CLASS_NOT_FOUND_EXCEPTION = "MIGRATION HELPER - CLASS DOESN'T MATCH WITH THE CURRENT PARAMETERS";

    /**
     * Only tables whose dao class is listed here are saved and restored; a table the callback
     * drops without being listed comes back empty.
     */
    public static void migrate(Database db, DropOrcreateTable dropOrcreateTable, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        generateTempTables(db, daoClasses);
        dropOrcreateTable.dropTable(db);
        dropOrcreateTable.createTable(db);
        restoreData(db, daoClasses);
    }

    public static void addColumn(Database db, Class<? extends AbstractDao<?, ?>> daoClass, Property property) {
        // DaoConfig supplies the table name; the new column's SQL type comes from the property's
        // Java class, so a Long property becomes INTEGER.
        DaoConfig daoConfig = new DaoConfig(db, daoClass);
        String sql = "ALTER TABLE [" + daoConfig.tablename + "] ADD [" + property.columnName + "] [" + getTypeByClass(property.type) + "] ";
        db.execSQL(sql);
    }

    private static void generateTempTables(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (int i = 0; i < daoClasses.length; i++) {
            DaoConfig daoConfig = new DaoConfig(db, daoClasses[i]);

            String divider = "";
            String tableName = daoConfig.tablename;
            String tempTableName = daoConfig.tablename.concat("_TEMP");
            ArrayList<String> properties = new ArrayList<>();

            StringBuilder createTableStringBuilder = new StringBuilder();

            createTableStringBuilder.append("CREATE TABLE ").append(tempTableName).append(" (");

            for (int j = 0; j < daoConfig.properties.length; j++) {
                String columnName = daoConfig.properties[j].columnName;

                // Copies only columns that the entity still defines and the old table already has,
                // so a column new to the entity is left out and one the entity no longer defines
                // is lost. getColumns runs a query for every property.
                if (getColumns(db, tableName).contains(columnName)) {
                    properties.add(columnName);

                    String type = getTypeByClass(daoConfig.properties[j].type);

                    createTableStringBuilder.append(divider).append(columnName).append(" ").append(type);

                    if (daoConfig.properties[j].primaryKey) {
                        createTableStringBuilder.append(" PRIMARY KEY");
                    }

                    divider = ",";
                }
            }
            // When nothing matches, for instance because the old table is missing and getColumns
            // returned an empty list, no temp table is created.
            if (properties.isEmpty()) {
                continue;
            }
            createTableStringBuilder.append(");");

            db.execSQL(createTableStringBuilder.toString());

            String insertTableStringBuilder = "INSERT INTO " + tempTableName + " (" +
                            TextUtils.join(",", properties) +
                            ") SELECT " +
                            TextUtils.join(",", properties) +
                            " FROM " + tableName + ";";

            db.execSQL(insertTableStringBuilder);
        }
    }

    private static void restoreData(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (int i = 0; i < daoClasses.length; i++) {
            DaoConfig daoConfig = new DaoConfig(db, daoClasses[i]);

            String tableName = daoConfig.tablename;
            String tempTableName = daoConfig.tablename.concat("_TEMP");
            ArrayList<String> properties = new ArrayList<>();

            for (int j = 0; j < daoConfig.properties.length; j++) {
                String columnName = daoConfig.properties[j].columnName;

                // Columns are checked against the temp table, so a column just added to the entity
                // is not inserted and takes its default in the recreated table.
                if (getColumns(db, tempTableName).contains(columnName)) {
                    properties.add(columnName);
                }
            }

            // If no temp table was made for this class, the query inside getColumns fails, the
            // list comes back empty, and the recreated table is left as it is.
            if (properties.isEmpty()) {
                continue;
            }

            StringBuilder insertTableStringBuilder = new StringBuilder();
            insertTableStringBuilder.append("INSERT INTO ").append(tableName).append(" (");
            insertTableStringBuilder.append(TextUtils.join(",", properties));
            insertTableStringBuilder.append(") SELECT ");
            insertTableStringBuilder.append(TextUtils.join(",", properties));
            insertTableStringBuilder.append(" FROM ").append(tempTableName).append(";");

            StringBuilder dropTableStringBuilder = new StringBuilder();
            dropTableStringBuilder.append("DROP TABLE ").append(tempTableName);

            // Insert before the drop, so the rows are read while the temp table still exists.
            db.execSQL(insertTableStringBuilder.toString());
            db.execSQL(dropTableStringBuilder.toString());

        }
    }

    /**
     * Maps a property's Java class to a column type for the temp table and for addColumn; any
     * class not listed, such as Double, falls back to TEXT.
     */
    private static String getTypeByClass(Class<?> type) {
        if (type.equals(String.class)) {
            return "TEXT";
        }
        if (type.equals(Long.class) || type.equals(Integer.class) || type.equals(long.class)) {
            return "INTEGER";
        }
        if (type.equals(Boolean.class)) {
            return "BOOLEAN";
        }

        return "TEXT";
    }

    private static List<String> getColumns(Database db, String tableName) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM " + tableName + " limit 1", null);
            if (cursor != null) {
                columns = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
            }
        } catch (Exception e) {
            String errorStr = e.getMessage();
            errorStr = errorStr == null ? "" : errorStr;
            LogUtil.e(String.format("getColumns tableName== %s  >>> error == %s", tableName, errorStr));
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return columns;
    }

    /**
     * Supplied by the caller of migrate, which calls dropTable and then createTable between saving
     * and restoring the data.
     */
    public interface DropOrcreateTable {
        void dropTable(Database db);

        void createTable(Database db);
    }

}
