/*
 * Opens the greenDAO database and migrates its schema when the version is raised.
 */
package com.valdaren.im.db.datatable;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.valdaren.im.db.dao.DaoMaster;
import com.valdaren.im.db.dao.IMChatDao;
import com.valdaren.im.db.dao.IMUserDao;
import com.valdaren.im.db.dbutils.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class IMBHelper extends DaoMaster.OpenHelper {
    public static final String TAG = "数据库版本升级";

    public IMBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * 按新的数据库版本号执行表结构迁移
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.e("IMBHelper","oldVersion=="+oldVersion+"  newVersion"+newVersion);
        // The switch keys on newVersion alone, so any old version upgraded to 2 takes the same
        // steps and other target versions change nothing. Version 2 drops and recreates the user
        // table, losing stored users, and adds two columns to the chat table in place, keeping
        // chats.
        switch (newVersion) {

            case 2:
                IMUserDao.dropTable(db, true);
                IMUserDao.createTable(db, false);

                MigrationHelper.addColumn(db, IMChatDao.class, IMChatDao.Properties.ExtJson);
                MigrationHelper.addColumn(db, IMChatDao.class, IMChatDao.Properties.SessionState);
                break;
        }
    }
}
