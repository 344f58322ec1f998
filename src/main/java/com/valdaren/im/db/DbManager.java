/*
 * Holds one open database per user id. get opens the database for the current uid on first use.
 * initDbManager closes any open database before opening one named from the uid, and it records
 * each new name in a comma-separated preference list. The DAO session wrappers are built once per
 * database.
 */
package com.valdaren.im.db;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.valdaren.im.NIMClient;
import com.valdaren.im.db.dao.DaoMaster;
import com.valdaren.im.db.dao.DaoSession;
import com.valdaren.im.db.daosession.ChatDbSession;
import com.valdaren.im.db.daosession.ChatExtDbSession;
import com.valdaren.im.db.daosession.IMMessageDbSession;
import com.valdaren.im.db.daosession.UserDbSession;
import com.valdaren.im.db.datatable.IMBHelper;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.Arrays;

public class DbManager {
	public static final String IM_DB_STORE = "IM_DB_STORE";
	private static DbManager dbManager;
	private DaoMaster mDaoMaster;
	private DaoSession mDaoSession;
	/**
	 * Read when the instance is created, so NIMClient.init must have run first.
	 */
	private Context mContext = NIMClient.getApplication();

	private ChatDbSession mChatDbSession;
	private IMMessageDbSession mIMMessageDbSession;

	private UserDbSession mUserDbSession;
	private ChatExtDbSession mChatExtDbSession;

	public static DbManager get() {
		// Opens a database only on first use; if the uid later changes, the old instance stays
		// until initDbManager is called.
		if (dbManager == null) {
			String uid = NIMClient.getUid();

			if (TextUtils.isEmpty(uid))
				throw new IllegalStateException("must be init im DbManager");

			initDbManager(uid);
		}
		return dbManager;
	}

	public static void initDbManager(String uid) {
		destroyDbManager();

		// The name is yryz_im_ plus the uid. An empty store splits to one empty entry, so uid 42
		// turns "" into yryz_im_42, and uid 7 then gives yryz_im_42,yryz_im_7.
		String dbName = String.format("%s%s%s", "yryz_im", "_", uid);
		// 以逗号分隔记录所有用过的数据库名
		String store = SPUtils.getInstance().getString(IM_DB_STORE, "");
		if (!Arrays.asList(store.split(",")).contains(dbName)) {
			if (store.length() > 0) store += ",";
			store += dbName;

			SPUtils.getInstance().put(IM_DB_STORE, store);
		}

		dbManager = new DbManager(dbName);
	}

	private static void destroyDbManager(){
		if (dbManager != null) {
			// Clears cached entities and closes the database before the reference is dropped.
			dbManager.mDaoSession.clear();
			dbManager.mDaoMaster.getDatabase().close();
		}

		dbManager = null;
	}

	private DbManager(String aDbName) {
		IMBHelper helper = new IMBHelper(mContext, aDbName, null);
		mDaoMaster = new DaoMaster(helper.getWritableDatabase());
		mDaoSession = mDaoMaster.newSession(IdentityScopeType.None);
		mChatDbSession = new ChatDbSession(mDaoSession);
		mIMMessageDbSession = new IMMessageDbSession(mDaoSession);
		mUserDbSession = new UserDbSession(mDaoSession);
		mChatExtDbSession = new ChatExtDbSession(mDaoSession);
	}

	public ChatDbSession getChatDbSession(){
		return mChatDbSession;
	}

	public IMMessageDbSession getIMMessageDbSession(){
		return mIMMessageDbSession;
	}

	public UserDbSession getUserDbSession() {
		return mUserDbSession;
	}

	public ChatExtDbSession getChatExtDbSession() {
		return mChatExtDbSession;
	}

	public void deleteAllData(){
		// Drops and recreates every table, keeping the database and sessions open.
		DaoMaster.dropAllTables(mDaoMaster.getDatabase(),true);
		DaoMaster.createAllTables(mDaoMaster.getDatabase(),true);
	}


}
