/*
 * Keeps the signed-in session in the local database as one AuthToken row, one UserInfo row and
 * that user's UserRole rows, each read back by taking the first row loaded. saveLoginInfo replaces
 * all three and then hands the token to TokenCache. initTokenIfNecessary repeats that hand-off
 * from the stored token, while the public refreshToken only updates the stored row.
 */
package com.valdaren.database.server;

import com.valdaren.database.dao.DaoSession;
import com.valdaren.database.entity.AuthToken;
import com.valdaren.database.entity.UserInfo;
import com.valdaren.database.entity.UserRole;
import com.valdaren.network.http.model.RefreshTokenVo;
import com.valdaren.network.http.token.HttpHeader;
import com.valdaren.network.http.token.TokenCache;

import java.util.List;

public class LoginServ {
	private DaoSession daoSession;

	public LoginServ(DaoSession daoSession) {
		this.daoSession = daoSession;
	}

	public AuthToken getLoginAuthInfo() {
		List<AuthToken> tokens = daoSession.getAuthTokenDao().loadAll();
		if(tokens != null && tokens.size() > 0) {
			return tokens.get(0);
		}
		return null;
	}

	/**
	 * Login state comes from whether a UserInfo row exists, not from the token.
	 */
	public boolean isLogin() {
		List<UserInfo> informations = daoSession.getUserInfoDao().loadAll();
		if(informations != null && informations.size() > 0) {
			return true;
		}
		return false;
	}

	public UserInfo getLoginUserInfo() {
		List<UserInfo> informations = daoSession.getUserInfoDao().loadAll();
		if(informations != null && informations.size() > 0) {
			UserInfo information = informations.get(0);
			information.getRoles(); // trigger loading roles
			return information;
		}
		return null;
	}

	public void clearUserData() {
		daoSession.getUserInfoDao().deleteAll();
		daoSession.getAuthTokenDao().deleteAll();
		daoSession.getUserRoleDao().deleteAll();
	}

	public void saveLoginInfo(AuthToken authToken, UserInfo userInfo) {
		// Clearing first keeps the first-row reads from returning an earlier user's data.
		clearUserData();
		daoSession.getAuthTokenDao().insert(authToken);
		List<UserRole> roles = userInfo.roles;
		for(UserRole role : roles) {
			// Each role is tied to the user's kid, which is the value the UserRole lookup by
			// USERID matches on.
			role.setUserid(userInfo.getKid());
		}
		daoSession.getUserRoleDao().insertInTx(roles);
		daoSession.getUserInfoDao().insert(userInfo);
		refreshToken(authToken);
	}

	public void refreshToken(RefreshTokenVo refreshToken) {
		// With no stored token the new values are dropped, and nothing is sent to TokenCache on
		// this path.
		AuthToken authToken = getLoginAuthInfo();
		if(authToken == null) {
			return;
		}
		authToken.setToken(refreshToken.getToken());
		authToken.setRefreshToken(refreshToken.getRefreshToken());
		authToken.setExpireAt(refreshToken.getExpireAt());
		authToken.setFrozen(refreshToken.isFrozen());
		authToken.setRefreshTokenFlag(refreshToken.isRefreshTokenFlag());
		authToken.setRefreshExpireAt(refreshToken.getRefreshExpireAt());
		daoSession.getAuthTokenDao().update(authToken);
	}

	public void initTokenIfNecessary() {
		AuthToken authToken = getLoginAuthInfo();
		if(authToken == null) {
			return;
		}
		refreshToken(authToken);
	}

	private void refreshToken(AuthToken authToken) {
		HttpHeader header = new HttpHeader(authToken.getToken(), authToken.getRefreshToken());
		header.setUserId("" + authToken.getUserId());
		TokenCache.Companion.refreshToken(header);
	}
}
