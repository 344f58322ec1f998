package com.valdaren.im.engine.protocol.processor;

import android.text.TextUtils;

import com.valdaren.im.NIMClient;
import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.datatable.IMUser;
import com.valdaren.im.engine.serve.IMUserService;
import com.valdaren.im.engine.serve.IMUserServiceImpl;
import com.valdaren.im.http.AccountAttach;

/**
 * Creates or updates the locally stored user for a session from account info, then saves it and
 * refreshes the user service cache.
 */
public class AccountAttach2IMUserProcessor {

	public IMUser process(String sessionId, String sessionType, AccountAttach accountAttach) {

		if (accountAttach == null) {
			return null;
		}
		String userAccount = accountAttach.getUserAccount();
		// Without an account id nothing is looked up or saved.
		if (TextUtils.isEmpty(userAccount)) {
			return null;
		}
		// Lookup is by session id plus type; a new record gets both keys set before it is filled.
		IMUser imUser = DbManager.get().getUserDbSession()
				.getUserBySessionIdAddType(sessionId, sessionType);
		if (imUser == null) {
			imUser = new IMUser();
			imUser.setSessionId(sessionId);
			imUser.setSessionType(sessionType);
		}
		imUser.setUserId(userAccount);

		// An empty name, avatar or phone keeps the stored value instead of blanking it, while the
		// user id is always replaced.
		if (!TextUtils.isEmpty(accountAttach.getUserName())) {
			imUser.setUserName(accountAttach.getUserName());
		}
		if (!TextUtils.isEmpty(accountAttach.getAvatar())) {
			imUser.setUserAvatar(accountAttach.getAvatar());
		}
		if (!TextUtils.isEmpty(accountAttach.getUserPhone())) {
			imUser.setUserPhone(accountAttach.getUserPhone());
		}
		DbManager.get().getUserDbSession().insertOrReplace(imUser);
		((IMUserServiceImpl) NIMClient.getService(IMUserService.class).getInstance())
				.addCache(imUser);

		return imUser;
	}

}
