/*
 * Gives access to the stored chat rows and keeps each chat tied to one extension row and to its
 * messages. A chat stores its extension's key, so creating a chat inserts the extension first.
 * Both delete paths remove the extension, then the chat, then every message whose chat id equals
 * the chat's uuid. List lookups return chats newest first by timestamp, and single lookups match
 * one chat by session id and type or by last message kid.
 */
package com.valdaren.im.db.daosession;

import android.text.TextUtils;

import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.dao.DaoSession;
import com.valdaren.im.db.dao.IMChatDao;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.db.datatable.IMChatExt;

import java.util.List;

public class ChatDbSession extends IMDbSession<IMChat,Long> {

    private IMChatDao mChatDao;

    public ChatDbSession(DaoSession daoSession) {
        super(daoSession);
        mChatDao = mDaoSession.getIMChatDao();
        mAbstractDao=mChatDao;
    }

    @Override
    public void deleteByPrimaryId(Long uuid) {
        // The chat is loaded only to learn its extension key; when no chat exists the extension
        // step is skipped, but the message delete still runs for that uuid.
        IMChat imChat = getByPrimaryId(uuid);
        if (imChat!=null){
            DbManager.get().getChatExtDbSession().deleteByPrimaryId(imChat.getChatExtUid());
        }
        super.deleteByPrimaryId(uuid);
        //删除该会话的所有消息
        DbManager.get().getIMMessageDbSession().deleteAllChatMessage(uuid);
    }

    @Override
    public void delete(IMChat entity) {
        Long uuid = entity.getUuid();
        DbManager.get().getChatExtDbSession().deleteByPrimaryId(entity.getChatExtUid());
        super.delete(entity);
        //删除该会话的所有消息
        DbManager.get().getIMMessageDbSession().deleteAllChatMessage(uuid);
    }

    public long getAllIMChatCount(){
        return mChatDao.queryBuilder().buildCount().count();
    }

    /**
     * 获取本地会话信息
     */
    public List<IMChat> loadAllIMChat() {
        return mChatDao
                .queryBuilder()
                .orderDesc(IMChatDao.Properties.Timestamp)
                .build()
                .list();
    }

    /**
     * 按会话ID模糊查询本地会话信息
     */
    public List<IMChat> loadIMChatBySessionName(String mSessionId) {
        // The argument is wrapped in % on both sides, so 12 matches a session id such as a123b;
        // any % or _ inside it also acts as a LIKE wildcard.
        return mChatDao
                .queryBuilder()
                .where(IMChatDao.Properties.SessionId.like("%" + mSessionId + "%"))
                .orderDesc(IMChatDao.Properties.Timestamp)
                .build()
                .list();
    }

    /**
     * 通过SessionType type为组还是单聊
     */
    public List<IMChat> getIMChatBySessionType(String sessionType) {
        return mChatDao
                .queryBuilder()
                .where(IMChatDao.Properties.SessionType.eq(sessionType))
                .orderDesc(IMChatDao.Properties.Timestamp)
                .build()
                .list();
    }

    public IMChat getIMChatBySessionId(String sessionId, String sessionType) {
        if (TextUtils.isEmpty(sessionId)||TextUtils.isEmpty(sessionType)){
            return null;
        }
        // Both conditions must match; greenDAO's unique() throws if more than one row has this id
        // and type pair.
        return mChatDao
                .queryBuilder()
                .where(IMChatDao.Properties.SessionId.eq(sessionId))
                .where(IMChatDao.Properties.SessionType.eq(sessionType))
                .build()
                .unique();
    }

    public IMChat getAndCreatIMChatBySessionId(String sessionId, String sessionType) {
        IMChat imChatBySessionId = getIMChatBySessionId(sessionId, sessionType);
        if (imChatBySessionId==null){
            imChatBySessionId =  new IMChat();
            imChatBySessionId.setSessionId(sessionId);
            imChatBySessionId.setSessionType(sessionType);
            // The extension is inserted before the chat so its uuid, set on insert, can be stored
            // in the chat. The lookup returns null for an empty or null id or type, so such calls
            // insert a new chat every time.
            IMChatExt chatExt = new IMChatExt();
            //保存扩展信息
            DbManager.get().getChatExtDbSession().insertOrReplace(chatExt);
            //设置扩展信息UUID
            imChatBySessionId.setChatExtUid(chatExt.getUuid());
            insertOrReplace(imChatBySessionId);
        }
        return imChatBySessionId;

    }

    public IMChat getIMChatByLastMessageKid(Long lastMessageKid) {
        return mChatDao
                .queryBuilder()
                .where(IMChatDao.Properties.LastMessageKid.eq(lastMessageKid))
                .build()
                .unique();
    }
}
