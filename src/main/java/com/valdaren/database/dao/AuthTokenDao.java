/*
 * Maps AuthToken objects to rows of the AUTH_TOKEN SQLite table for the greenDAO library, which
 * calls these methods when it inserts, loads, refreshes and updates entities. The Properties list,
 * the CREATE TABLE columns, the bind indexes and the cursor offsets all follow one order. Property
 * ordinal n is bound at parameter n + 1 and read at column offset + n, so changing one place
 * without the others shifts every later value. Null fields become SQL NULL, and the two Boolean
 * fields are stored as 0 or 1. The key is the row id kept in localid.
 */
package com.valdaren.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdaren.database.entity.AuthToken;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUTH_TOKEN".
 */
public class AuthTokenDao extends AbstractDao<AuthToken, Long> {

    public static final String TABLENAME = "AUTH_TOKEN";

    /**
     * Properties of entity AuthToken.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks this as the primary key, mapped to column _id.
         */
        public final static Property Localid = new Property(0, Long.class, "localid", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
        public final static Property RefreshToken = new Property(3, String.class, "refreshToken", false, "REFRESH_TOKEN");
        public final static Property ExpireAt = new Property(4, Long.class, "expireAt", false, "EXPIRE_AT");
        public final static Property Frozen = new Property(5, Boolean.class, "frozen", false, "FROZEN");
        public final static Property RefreshTokenFlag = new Property(6, Boolean.class, "refreshTokenFlag", false, "REFRESH_TOKEN_FLAG");
        public final static Property RefreshExpireAt = new Property(7, Long.class, "refreshExpireAt", false, "REFRESH_EXPIRE_AT");
    }


    public AuthTokenDao(DaoConfig config) {
        super(config);
    }

    public AuthTokenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is AUTOINCREMENT, so a row inserted with a null localid gets a fresh id that SQLite
        // does not reuse for this table.
        db.execSQL("CREATE TABLE " + constraint + "\"AUTH_TOKEN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localid
                "\"USER_ID\" INTEGER,"  + // 1: userId
                "\"TOKEN\" TEXT,"  + // 2: token
                "\"REFRESH_TOKEN\" TEXT,"  + // 3: refreshToken
                "\"EXPIRE_AT\" INTEGER,"  + // 4: expireAt
                "\"FROZEN\" INTEGER,"  + // 5: frozen
                "\"REFRESH_TOKEN_FLAG\" INTEGER,"  + // 6: refreshTokenFlag
                "\"REFRESH_EXPIRE_AT\" INTEGER);"); // 7: refreshExpireAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTH_TOKEN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuthToken entity) {
        // A statement can be reused for several rows. Clearing first makes every field skipped
        // below (a null one) bind as SQL NULL rather than keep the previous row's value.
        stmt.clearBindings();

        Long localid = entity.getLocalid();
        if (localid != null) {
            // Left unbound when null, so the insert lets SQLite choose the id, which
            // updateKeyAfterInsert then writes back.
            stmt.bindLong(1, localid);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }

        String refreshToken = entity.getRefreshToken();
        if (refreshToken != null) {
            stmt.bindString(4, refreshToken);
        }

        Long expireAt = entity.getExpireAt();
        if (expireAt != null) {
            stmt.bindLong(5, expireAt);
        }

        Boolean frozen = entity.getFrozen();
        if (frozen != null) {
            // Booleans are stored as integers: true binds 1, false binds 0.
            stmt.bindLong(6, frozen ? 1L: 0L);
        }

        Boolean refreshTokenFlag = entity.getRefreshTokenFlag();
        if (refreshTokenFlag != null) {
            stmt.bindLong(7, refreshTokenFlag ? 1L: 0L);
        }

        Long refreshExpireAt = entity.getRefreshExpireAt();
        if (refreshExpireAt != null) {
            stmt.bindLong(8, refreshExpireAt);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AuthToken entity) {
        // Same bindings as the DatabaseStatement version, for the platform statement type; the two
        // must stay identical, or rows written through one path would differ from the other.
        stmt.clearBindings();

        Long localid = entity.getLocalid();
        if (localid != null) {
            stmt.bindLong(1, localid);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }

        String refreshToken = entity.getRefreshToken();
        if (refreshToken != null) {
            stmt.bindString(4, refreshToken);
        }

        Long expireAt = entity.getExpireAt();
        if (expireAt != null) {
            stmt.bindLong(5, expireAt);
        }

        Boolean frozen = entity.getFrozen();
        if (frozen != null) {
            stmt.bindLong(6, frozen ? 1L: 0L);
        }

        Boolean refreshTokenFlag = entity.getRefreshTokenFlag();
        if (refreshTokenFlag != null) {
            stmt.bindLong(7, refreshTokenFlag ? 1L: 0L);
        }

        Long refreshExpireAt = entity.getRefreshExpireAt();
        if (refreshExpireAt != null) {
            stmt.bindLong(8, refreshExpireAt);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns. offset is where those columns start in
        // the cursor, which lies past other columns when a query joins tables.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AuthToken readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset to offset + 7 in property order; a NULL column
        // gives a null field. A stored boolean reads back as true for any nonzero value, so 1
        // gives true and 0 gives false.
        AuthToken entity = new AuthToken( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // token
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // refreshToken
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // expireAt
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // frozen
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // refreshTokenFlag
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // refreshExpireAt
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AuthToken entity, int offset) {
        // Fills an existing entity in place instead of building one, overwriting every field,
        // including with null where the column is NULL.
        entity.setLocalid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRefreshToken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExpireAt(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setFrozen(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setRefreshTokenFlag(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setRefreshExpireAt(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(AuthToken entity, long rowId) {
        // Copies the row id SQLite assigned into the entity. For example, an insert that produced
        // row 5 leaves localid at 5, so later updates and deletes find the same row.
        entity.setLocalid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AuthToken entity) {
        // Returns null for a null entity; an entity not yet inserted also gives null.
        if(entity != null) {
            return entity.getLocalid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AuthToken entity) {
        // Unlike getKey, this expects a non-null entity. A null localid means the entity has no
        // row yet, which greenDAO's save treats as needing an insert rather than an update.
        return entity.getLocalid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh entities of this type in place.
        return true;
    }

}
