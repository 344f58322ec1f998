/*
 * Maps UserRole objects to rows of the USER_ROLE table through the greenDAO AbstractDao base. That
 * base calls bindValues when writing and readKey/readEntity when reading rows back. Column order
 * is fixed by the Properties ordinals 0 to 3, and the same order drives the bind positions 1 to 4
 * and the cursor offsets +0 to +3, so all four places must change together. The local _id key is
 * filled by SQLite on insert and copied back through updateKeyAfterInsert. _queryUserInfo_Roles
 * returns the roles linked to one user by USERID.
 */
package com.valdaren.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdaren.database.entity.UserRole;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "USER_ROLE".
*/
public class UserRoleDao extends AbstractDao<UserRole, Long> {

    public static final String TABLENAME = "USER_ROLE";

    /**
     * Properties of entity UserRole.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first number is the column position that readEntity reads from, and the true flag
         * marks _id as the primary key, so greenDAO treats localid as the entity key.
         */
        public final static Property Localid = new Property(0, Long.class, "localid", true, "_id");
        public final static Property Userid = new Property(1, Long.class, "userid", false, "USERID");
        public final static Property Role = new Property(2, String.class, "role", false, "ROLE");
        public final static Property RoleTitle = new Property(3, String.class, "roleTitle", false, "ROLE_TITLE");
    }

    private Query<UserRole> userInfo_RolesQuery;

    public UserRoleDao(DaoConfig config) {
        super(config);
    }
    
    public UserRoleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The USERID index serves the lookup in _queryUserInfo_Roles, which filters on that column
        // alone.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ROLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localid
                "\"USERID\" INTEGER," + // 1: userid
                "\"ROLE\" TEXT," + // 2: role
                "\"ROLE_TITLE\" TEXT);"); // 3: roleTitle
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_USER_ROLE_USERID ON \"USER_ROLE\"" +
                " (\"USERID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ROLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserRole entity) {
        // Clearing first matters because null fields are skipped below; without it, a statement
        // reused from a previous entity would keep that entity's value in an unbound slot instead
        // of NULL.
        stmt.clearBindings();
 
        Long localid = entity.getLocalid();
        if (localid != null) {
            // Bind positions are 1-based while Properties ordinals are 0-based, so ordinal n binds
            // at n+1. A null localid leaves _id unbound, which lets AUTOINCREMENT pick the key.
            stmt.bindLong(1, localid);
        }
 
        Long userid = entity.getUserid();
        if (userid != null) {
            stmt.bindLong(2, userid);
        }
 
        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(3, role);
        }
 
        String roleTitle = entity.getRoleTitle();
        if (roleTitle != null) {
            stmt.bindString(4, roleTitle);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserRole entity) {
        stmt.clearBindings();
 
        Long localid = entity.getLocalid();
        if (localid != null) {
            stmt.bindLong(1, localid);
        }
 
        Long userid = entity.getUserid();
        if (userid != null) {
            stmt.bindLong(2, userid);
        }
 
        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(3, role);
        }
 
        String roleTitle = entity.getRoleTitle();
        if (roleTitle != null) {
            stmt.bindString(4, roleTitle);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset+0 because localid has ordinal 0; the offset lets the row start
        // partway into a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserRole readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull so that SQL NULL becomes a Java null rather than the
        // 0 or default value getLong/getString would give.
        UserRole entity = new UserRole( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // role
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // roleTitle
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserRole entity, int offset) {
        entity.setLocalid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRole(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRoleTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserRole entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so a UserRole inserted with a
        // null localid ends up with its key set and hasKey then returns true.
        entity.setLocalid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserRole entity) {
        if(entity != null) {
            return entity.getLocalid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserRole entity) {
        return entity.getLocalid() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the one-to-many relationship. */
    public List<UserRole> _queryUserInfo_Roles(Long userid) {
        // The query is built once and cached, and the lock stops two threads from both building
        // it. eq(null) is only a placeholder that setParameter replaces.
        synchronized (this) {
            if (userInfo_RolesQuery == null) {
                QueryBuilder<UserRole> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Userid.eq(null));
                userInfo_RolesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting parameter 0 here cannot
        // change the value another thread is using. For userid 42 the list holds every row whose
        // USERID is 42.
        Query<UserRole> query = userInfo_RolesQuery.forCurrentThread();
        query.setParameter(0, userid);
        return query.list();
    }

}
