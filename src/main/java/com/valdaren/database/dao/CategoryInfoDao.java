/*
 * Maps CategoryInfo objects to rows of the CATEGORY_INFO SQLite table for greenDAO, which calls
 * these methods to write, read and key entities. Column order is shared by the Properties list,
 * CREATE TABLE, the bind indexes and the cursor offsets. As a result, property ordinal n binds at
 * n + 1 and reads at offset + n. For example, icon has ordinal 2, binds at 3 and is read from
 * offset + 2. The key is the row id held in localid; kid, labelKid and parentKid are ordinary
 * columns with no constraint here.
 */
package com.valdaren.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdaren.database.entity.CategoryInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CATEGORY_INFO".
 */
public class CategoryInfoDao extends AbstractDao<CategoryInfo, Long> {

    public static final String TABLENAME = "CATEGORY_INFO";

    /**
     * Properties of entity CategoryInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key, mapped to column _id; the other properties are plain columns.
         */
        public final static Property Localid = new Property(0, Long.class, "localid", true, "_id");
        public final static Property CategoryName = new Property(1, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
        public final static Property Kid = new Property(3, Long.class, "kid", false, "KID");
        public final static Property LabelKid = new Property(4, Long.class, "labelKid", false, "LABEL_KID");
        public final static Property LabelName = new Property(5, String.class, "labelName", false, "LABEL_NAME");
        public final static Property ParentKid = new Property(6, Long.class, "parentKid", false, "PARENT_KID");
        public final static Property SortNum = new Property(7, Integer.class, "sortNum", false, "SORT_NUM");
    }


    public CategoryInfoDao(DaoConfig config) {
        super(config);
    }

    public CategoryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS, making the call harmless when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is AUTOINCREMENT, so inserting with a null localid gets a new id never reused for
        // this table.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localid
                "\"CATEGORY_NAME\" TEXT,"  + // 1: categoryName
                "\"ICON\" TEXT,"  + // 2: icon
                "\"KID\" INTEGER,"  + // 3: kid
                "\"LABEL_KID\" INTEGER,"  + // 4: labelKid
                "\"LABEL_NAME\" TEXT,"  + // 5: labelName
                "\"PARENT_KID\" INTEGER,"  + // 6: parentKid
                "\"SORT_NUM\" INTEGER);"); // 7: sortNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CategoryInfo entity) {
        // Clearing first turns every null field skipped below into SQL NULL on a reused statement;
        // without it, a null would keep the last row's value.
        stmt.clearBindings();

        Long localid = entity.getLocalid();
        if (localid != null) {
            // Not bound when null, so SQLite assigns the id on insert.
            stmt.bindLong(1, localid);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(2, categoryName);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }

        Long kid = entity.getKid();
        if (kid != null) {
            stmt.bindLong(4, kid);
        }

        Long labelKid = entity.getLabelKid();
        if (labelKid != null) {
            stmt.bindLong(5, labelKid);
        }

        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(6, labelName);
        }

        Long parentKid = entity.getParentKid();
        if (parentKid != null) {
            stmt.bindLong(7, parentKid);
        }

        Integer sortNum = entity.getSortNum();
        if (sortNum != null) {
            // The Integer is widened to long for binding and read back with getInt.
            stmt.bindLong(8, sortNum);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CategoryInfo entity) {
        // Must bind exactly as the DatabaseStatement version above does, only on the platform
        // statement type.
        stmt.clearBindings();

        Long localid = entity.getLocalid();
        if (localid != null) {
            stmt.bindLong(1, localid);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(2, categoryName);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }

        Long kid = entity.getKid();
        if (kid != null) {
            stmt.bindLong(4, kid);
        }

        Long labelKid = entity.getLabelKid();
        if (labelKid != null) {
            stmt.bindLong(5, labelKid);
        }

        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(6, labelName);
        }

        Long parentKid = entity.getParentKid();
        if (parentKid != null) {
            stmt.bindLong(7, parentKid);
        }

        Integer sortNum = entity.getSortNum();
        if (sortNum != null) {
            stmt.bindLong(8, sortNum);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, which start at offset in the
        // cursor; offset is above 0 when other columns come first in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CategoryInfo readEntity(Cursor cursor, int offset) {
        // Creates an entity from the eight columns starting at offset, mapping each NULL to a null
        // field.
        CategoryInfo entity = new CategoryInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // categoryName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // icon
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // kid
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // labelKid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // labelName
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // parentKid
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // sortNum
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CategoryInfo entity, int offset) {
        // Overwrites every field of the given entity from the cursor, so a NULL column clears the
        // matching field.
        entity.setLocalid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategoryName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKid(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setLabelKid(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setLabelName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setParentKid(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setSortNum(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(CategoryInfo entity, long rowId) {
        // Stores the new row id in localid, e.g. row 12 sets localid to 12, so the entity can be
        // updated or deleted afterwards.
        entity.setLocalid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CategoryInfo entity) {
        // A null entity and an entity never inserted both give null.
        if(entity != null) {
            return entity.getLocalid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CategoryInfo entity) {
        // Needs a non-null entity. greenDAO uses a null localid to tell that the entity has not
        // been stored yet.
        return entity.getLocalid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows in-place updates and refreshes of stored entities.
        return true;
    }

}
