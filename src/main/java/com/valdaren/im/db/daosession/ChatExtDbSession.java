/*
 * Binds the base insert, load and delete operations to the chat extension table's DAO, adding no
 * queries of its own.
 */
package com.valdaren.im.db.daosession;

import com.valdaren.im.db.dao.DaoSession;
import com.valdaren.im.db.dao.IMChatExtDao;
import com.valdaren.im.db.datatable.IMChatExt;

/**
 * 会话扩展
 */
public class ChatExtDbSession extends IMDbSession<IMChatExt,Long> {
    private IMChatExtDao imChatExtDao;

    public ChatExtDbSession(DaoSession daoSession) {
        super(daoSession);
        imChatExtDao = mDaoSession.getIMChatExtDao();
        mAbstractDao=imChatExtDao;
    }

}
