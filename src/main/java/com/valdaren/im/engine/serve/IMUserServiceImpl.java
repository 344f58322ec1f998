/*
 * Keeps an in-memory map of IMUser records keyed by session id and session type, filled from the
 * user table by initUserCache and emptied by destroyUserCache. Lookups fall back to the database
 * when an entry is missing, has an empty name, or has a name equal to "xxx" ignoring case. The
 * database result is cached only while the cache is initialized.
 */
package com.valdaren.im.engine.serve;

import android.text.TextUtils;

import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.datatable.IMUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IMUser缓存
 */
public class IMUserServiceImpl implements IMUserService {

    private Map<String, IMUser> mUserCahce = new HashMap<>();

    /**
     * Gates addCache, so no entries are added before initUserCache or after destroyUserCache.
     */
    private boolean initEngine = false;

    @Override
    public List<IMUser> loadAll() {
        return new ArrayList<>(mUserCahce.values());
    }

    private String formatKey(String sessionId, String sessionType) {
        return String.format("%s@-@%s", sessionId, sessionType);
    }

    @Override
    public IMUser getUserByUserIdInCache(String sessionId, String sessionType) {
        IMUser imUser = mUserCahce.get(formatKey(sessionId, sessionType));
        if (imUser == null || TextUtils.isEmpty(imUser.getUserName()) || "xxx".equalsIgnoreCase(imUser.getUserName())) {
            // The database result may be null; addCache ignores null, so the caller then receives
            // null.
            imUser = getUserByUserIdInDb(sessionId, sessionType);
            addCache(imUser);
        }
        return imUser;
    }

    @Override
    public IMUser getUserByUserIdInDb(String sessionId, String sessionType) {
        // Empty ids return null without querying.
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(sessionType))
            return null;
        return DbManager.get().getUserDbSession().getUserBySessionIdAddType(sessionId, sessionType);
    }

    public void initUserCache() {
        initEngine = true;
        // Cleared before reloading so that rows no longer in the database do not remain cached.
        mUserCahce.clear();
        List<IMUser> loads = DbManager.get().getUserDbSession().loadAll();
        if (loads != null) {
            for (IMUser imUser : loads) {
                if (imUser == null) continue;
                mUserCahce.put(formatKey(imUser.getSessionId(), imUser.getSessionType()), imUser);
            }
        }
    }

    public void addCache(IMUser imUser) {
        if (!initEngine) {
            return;
        }
        if (imUser == null) return;
        mUserCahce.put(formatKey(imUser.getSessionId(), imUser.getSessionType()), imUser);
    }

    public void destroyUserCache() {
        initEngine = false;
        removeAllUserCache();
    }

    public void removeAllUserCache() {
        mUserCahce.clear();
    }

    @Override
    public NIMServe getInstance() {
        // Returns itself, which IMEngine casts to IMUserServiceImpl to reach the cache methods.
        return this;
    }
}
