/*
 * Maps NewsChannelEntity objects to rows of the NEWS_CHANNEL_ENTITY SQLite table for greenDAO.
 * Unlike the other tables here, the key is kid itself, mapped to _id, so the caller usually
 * supplies it and it becomes the row id. The Properties order, the CREATE TABLE column order, the
 * bind indexes (ordinal + 1) and the cursor offsets (offset + ordinal) must stay aligned. For
 * example, sort has ordinal 5, binds at 6 and is read from offset + 5. The three Integer fields
 * are stored and read as plain numbers, not as booleans.
 */
package com.valdaren.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdaren.database.entity.NewsChannelEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEWS_CHANNEL_ENTITY".
 */
public class NewsChannelEntityDao extends AbstractDao<NewsChannelEntity, Long> {

    public static final String TABLENAME = "NEWS_CHANNEL_ENTITY";

    /**
     * Properties of entity NewsChannelEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * kid is the primary key and occupies _id.
         */
        public final static Property Kid = new Property(0, Long.class, "kid", true, "_id");
        public final static Property ClassifyName = new Property(1, String.class, "classifyName", false, "CLASSIFY_NAME");
        public final static Property ClassifyCode = new Property(2, String.class, "classifyCode", false, "CLASSIFY_CODE");
        public final static Property ClassifyType = new Property(3, String.class, "classifyType", false, "CLASSIFY_TYPE");
        public final static Property RecommendFlag = new Property(4, Integer.class, "recommendFlag", false, "RECOMMEND_FLAG");
        public final static Property Sort = new Property(5, Integer.class, "sort", false, "SORT");
        public final static Property ShaveFlag = new Property(6, Integer.class, "shaveFlag", false, "SHAVE_FLAG");
        public final static Property ParentKid = new Property(7, Long.class, "parentKid", false, "PARENT_KID");
    }


    public NewsChannelEntityDao(DaoConfig config) {
        super(config);
    }

    public NewsChannelEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS, so creating an existing table does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT. An insert with a kid already present
        // violates the key, and a null kid lets SQLite pick a row id, which may reuse the id of a
        // deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_CHANNEL_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: kid
                "\"CLASSIFY_NAME\" TEXT,"  + // 1: classifyName
                "\"CLASSIFY_CODE\" TEXT,"  + // 2: classifyCode
                "\"CLASSIFY_TYPE\" TEXT,"  + // 3: classifyType
                "\"RECOMMEND_FLAG\" INTEGER,"  + // 4: recommendFlag
                "\"SORT\" INTEGER,"  + // 5: sort
                "\"SHAVE_FLAG\" INTEGER,"  + // 6: shaveFlag
                "\"PARENT_KID\" INTEGER);"); // 7: parentKid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_CHANNEL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsChannelEntity entity) {
        // Reset all parameters to NULL first, since any field skipped below must not keep a value
        // bound for an earlier row.
        stmt.clearBindings();

        Long kid = entity.getKid();
        if (kid != null) {
            // A non-null kid becomes the row id directly; for example, kid 42 is stored in _id 42.
            stmt.bindLong(1, kid);
        }

        String classifyName = entity.getClassifyName();
        if (classifyName != null) {
            stmt.bindString(2, classifyName);
        }

        String classifyCode = entity.getClassifyCode();
        if (classifyCode != null) {
            stmt.bindString(3, classifyCode);
        }

        String classifyType = entity.getClassifyType();
        if (classifyType != null) {
            stmt.bindString(4, classifyType);
        }

        Integer recommendFlag = entity.getRecommendFlag();
        if (recommendFlag != null) {
            // Kept as a number, not 0 or 1, so any int value such as 2 is stored and read back
            // unchanged.
            stmt.bindLong(5, recommendFlag);
        }

        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(6, sort);
        }

        Integer shaveFlag = entity.getShaveFlag();
        if (shaveFlag != null) {
            stmt.bindLong(7, shaveFlag);
        }

        Long parentKid = entity.getParentKid();
        if (parentKid != null) {
            stmt.bindLong(8, parentKid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsChannelEntity entity) {
        // Same bindings as the DatabaseStatement version, for the platform statement type; both
        // must change together.
        stmt.clearBindings();

        Long kid = entity.getKid();
        if (kid != null) {
            stmt.bindLong(1, kid);
        }

        String classifyName = entity.getClassifyName();
        if (classifyName != null) {
            stmt.bindString(2, classifyName);
        }

        String classifyCode = entity.getClassifyCode();
        if (classifyCode != null) {
            stmt.bindString(3, classifyCode);
        }

        String classifyType = entity.getClassifyType();
        if (classifyType != null) {
            stmt.bindString(4, classifyType);
        }

        Integer recommendFlag = entity.getRecommendFlag();
        if (recommendFlag != null) {
            stmt.bindLong(5, recommendFlag);
        }

        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(6, sort);
        }

        Integer shaveFlag = entity.getShaveFlag();
        if (shaveFlag != null) {
            stmt.bindLong(7, shaveFlag);
        }

        Long parentKid = entity.getParentKid();
        if (parentKid != null) {
            stmt.bindLong(8, parentKid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key comes from the first of this entity's columns, located at offset within the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewsChannelEntity readEntity(Cursor cursor, int offset) {
        // Creates an entity from the eight columns at offset to offset + 7 in property order; NULL
        // columns become null fields.
        NewsChannelEntity entity = new NewsChannelEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // kid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // classifyName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // classifyCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // classifyType
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // recommendFlag
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // sort
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // shaveFlag
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // parentKid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewsChannelEntity entity, int offset) {
        // Replaces every field of an existing entity with the cursor's values, clearing fields
        // whose columns are NULL.
        entity.setKid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassifyName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClassifyCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClassifyType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRecommendFlag(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSort(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setShaveFlag(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setParentKid(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(NewsChannelEntity entity, long rowId) {
        // Writes the row id back into kid. When kid was already set, the row id equals it; when
        // kid was null, this gives the entity the id SQLite picked.
        entity.setKid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewsChannelEntity entity) {
        // Null for a null entity or for one whose kid is unset.
        if(entity != null) {
            return entity.getKid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewsChannelEntity entity) {
        // Requires a non-null entity. A null kid means no key yet, which greenDAO's save treats as
        // an insert.
        return entity.getKid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update and refresh these entities in place.
        return true;
    }

}
