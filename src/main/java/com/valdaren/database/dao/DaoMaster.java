/*
 * Sets up the schema for six DAO types and hands out sessions. createAllTables and dropAllTables
 * run each DAO's static table method in turn, and the open helpers call them when the database
 * file is created or upgraded. The constructor registers every DAO class so that newSession can
 * give each session its own configs. SCHEMA_VERSION is passed to the helper, which compares it
 * with the version stored in the database to choose between onCreate and onUpgrade.
 */
package com.valdaren.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 20082700): knows all DAOs.
*/ 
public class DaoMaster extends AbstractDaoMaster {
    
    public static final int SCHEMA_VERSION = 20082700;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
		// Each DAO's createTable receives the same flag; with false, the first table that already
		// exists throws and the remaining tables are not created.
		AuthTokenDao.createTable(db, ifNotExists);
		CategoryInfoDao.createTable(db, ifNotExists);
		ChatMessageEntityDao.createTable(db, ifNotExists);
		NewsChannelEntityDao.createTable(db, ifNotExists);
		UserInfoDao.createTable(db, ifNotExists);
		UserRoleDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
		AuthTokenDao.dropTable(db, ifExists);
		CategoryInfoDao.dropTable(db, ifExists);
		ChatMessageEntityDao.dropTable(db, ifExists);
		NewsChannelEntityDao.dropTable(db, ifExists);
		UserInfoDao.dropTable(db, ifExists);
		UserRoleDao.dropTable(db, ifExists);
    }
    
    /**
     * Handles only database creation; a concrete subclass supplies onUpgrade, as DevOpenHelper
     * does.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is used because onCreate runs on a new database, where none of these tables
            // exist yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so that a table absent from the old schema does not make the drop
            // fail; onCreate then rebuilds every table, so all stored rows are lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface and delegates to the other
        // constructor.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // Registering each DAO class builds the DaoConfig entries in daoConfigMap that DaoSession
        // looks up; DaoSession expects all six to be present.
        super(db, SCHEMA_VERSION);
		registerDaoClass(AuthTokenDao.class);
		registerDaoClass(CategoryInfoDao.class);
		registerDaoClass(ChatMessageEntityDao.class);
		registerDaoClass(NewsChannelEntityDao.class);
		registerDaoClass(UserInfoDao.class);
		registerDaoClass(UserRoleDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Opens a writable database through DevOpenHelper, so a version change drops every table, and
     * returns a session with the default identity scope.
     */
    public static DaoSession newDevSession(Context context, String name) {
        DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, name);
        Database db = helper.getWritableDb();
        return new DaoMaster(db).newSession();
    }
}
