/*
 * Keeps one process-wide manager for a greenDAO session on the "nutrition-db" SQLite database,
 * plus service objects built on it when first requested. prepare must run before any getter or
 * tearDown, since those use daoSession and db directly and throw NullPointerException while they
 * are null. prepare opens the database, drops cached services, and then clears categories and
 * initializes the login token.
 */
package com.valdaren.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.valdaren.database.dao.DaoMaster;
import com.valdaren.database.dao.DaoSession;
import com.valdaren.database.dao.UserInfoDao;
import com.valdaren.database.server.CategoryServ;
import com.valdaren.database.server.ChatMessageServer;
import com.valdaren.database.server.LoginServ;
import com.valdaren.database.server.NewsChannelServ;
import com.valdaren.database.upgrade.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class DAOManager {
    private static DAOManager sInstance;
    private DaoSession daoSession;
    private SQLiteDatabase db;
    private CategoryServ categoryServ;
    private ChatMessageServer chatMessageServer;
    private LoginServ loginServ;
    private NewsChannelServ newsChannelServ;

    private DAOManager() {
    }

    /**
     * The lock is taken on every call, not only the first.
     */
    public static DAOManager getInstance() {
        synchronized (DAOManager.class) {
            if (sInstance == null) {
                sInstance = new DAOManager();
            }
        }
        return sInstance;
    }

    /**
     * Each call opens a new helper and session, replacing the previous ones without closing them.
     */
    public void prepare(Context context) {
        DaoMaster.OpenHelper helper = new DaoOpenHelper(context, "nutrition-db", null);
        db = helper.getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
        // services made before hold the previous session's DAOs
        categoryServ = null; chatMessageServer = null; loginServ = null; newsChannelServ = null;
        refreshDataBase();
    }

    private void refreshDataBase() {
        getCategoryServ().cleanCategorys();

        getLoginServ().initTokenIfNecessary();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * The getters are synchronized so concurrent first calls build only one service each.
     */
    public synchronized CategoryServ getCategoryServ() {
        if (categoryServ == null) {
            categoryServ = new CategoryServ(daoSession.getCategoryInfoDao());
        }
        return categoryServ;
    }

    public synchronized LoginServ getLoginServ() {
        if (loginServ == null) {
            loginServ = new LoginServ(daoSession);
        }
        return loginServ;
    }

    public synchronized NewsChannelServ getNewsChannelServ() {
        if (newsChannelServ == null) {
            newsChannelServ = new NewsChannelServ(daoSession);
        }
        return newsChannelServ;
    }

    public synchronized ChatMessageServer getChatMessageServer() {
        if (chatMessageServer == null) {
            chatMessageServer = new ChatMessageServer(daoSession);
        }
        return chatMessageServer;
    }

    /**
     * Cached services are not dropped here. They keep the cleared session until the next prepare
     * resets them.
     */
    public void tearDown() {
        daoSession.clear();
        db.close();
    }

    static class DaoOpenHelper extends DaoMaster.OpenHelper {

        public DaoOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "not yet implementing Upgrading schema from version "
                    + oldVersion + " to " + newVersion);

            // Upgrading to this schema version adds the tourist flag column to the user table
            if (20082700 == newVersion){
                MigrationHelper.addColumn(db, UserInfoDao.class, UserInfoDao.Properties.TouristFlag);
            }
        }
    }
}
