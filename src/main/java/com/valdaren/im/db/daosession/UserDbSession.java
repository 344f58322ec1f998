/*
 * Loads user rows, either all of them or the single row matched by session id and type; unique()
 * throws if that pair matches more than one row.
 */
package com.valdaren.im.db.daosession;

import com.valdaren.im.db.dao.DaoSession;
import com.valdaren.im.db.dao.IMUserDao;
import com.valdaren.im.db.datatable.IMUser;

import java.util.List;

/**
 * 数据库会话
 */
public class UserDbSession extends IMDbSession<IMUser,Long> {

    private IMUserDao mUserDao;

    public UserDbSession(DaoSession daoSession) {
        super(daoSession);
        mUserDao = mDaoSession.getIMUserDao();
        mAbstractDao=mUserDao;
    }

    /**
     * The query has no conditions, so it returns every stored user.
     */
    public List<IMUser> loadAll(){
        return mUserDao.queryBuilder().build().list();
    }

    public IMUser getUserBySessionIdAddType(String sessionId,String sessionType){
       return mUserDao.queryBuilder()
                .where(IMUserDao.Properties.SessionId.eq(sessionId))
                .where(IMUserDao.Properties.SessionType.eq(sessionType))
                .build().unique();
    }
}
