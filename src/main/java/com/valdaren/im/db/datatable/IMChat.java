/*
 * Maps one chat session row for greenDAO: plain columns with getters and setters, plus a to-one
 * link from chatExtUid to an IMChatExt row. getImChatExt and update work only after
 * __setDaoSession has attached the entity, and throw DaoException otherwise; passing null to
 * __setDaoSession detaches it again. The linked IMChatExt is loaded on first access and cached
 * together with the key it was loaded for. Equality and hashing use uuid alone.
 */
package com.valdaren.im.db.datatable;

import com.valdaren.im.db.dao.DaoSession;
import com.valdaren.im.db.dao.IMChatDao;
import com.valdaren.im.db.dao.IMChatExtDao;

import org.greenrobot.greendao.DaoException;

/**
 * 会话(greenDAO 实体，一个会话一行)；chatExtUid 指向 IMChatExt 中最后一条消息的摘要
 */
public class IMChat {

    private Long uuid;
    private String sessionId;
    private String sessionType;
    private String sessionName;
    private long timestamp;
    private Long lastMessageKid;
    private Long lastMsgUuid;
    private int unReadCount;
    private Long chatExtUid;
    private String extJson;
    private Integer sessionState;

    /** to-one imChatExt, joined on chatExtUid */
    private IMChatExt imChatExt;

    /**
     * The chatExtUid value that imChatExt was last loaded for; while it still equals chatExtUid,
     * getImChatExt returns the cached object without a query.
     */
    private transient Long imChatExt__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient IMChatDao myDao;

    /**
     * Takes every column in field order. The DAO session and the cached relation stay unset, so
     * __setDaoSession is still needed before getImChatExt or update.
     */
    public IMChat(Long uuid, String sessionId, String sessionType, String sessionName, long timestamp, Long lastMessageKid, Long lastMsgUuid, int unReadCount, Long chatExtUid, String extJson, Integer sessionState) {
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.sessionName = sessionName;
        this.timestamp = timestamp;
        this.lastMessageKid = lastMessageKid;
        this.lastMsgUuid = lastMsgUuid;
        this.unReadCount = unReadCount;
        this.chatExtUid = chatExtUid;
        this.extJson = extJson;
        this.sessionState = sessionState;
    }

    public IMChat() {
    }

    public Long getUuid() {
        return this.uuid;
    }

    public void setUuid(Long uuid) {
        this.uuid = uuid;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionType() {
        return this.sessionType;
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    public String getSessionName() {
        return this.sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Long getLastMessageKid() {
        return this.lastMessageKid;
    }

    public void setLastMessageKid(Long lastMessageKid) {
        this.lastMessageKid = lastMessageKid;
    }

    public Long getLastMsgUuid() {
        return this.lastMsgUuid;
    }

    public void setLastMsgUuid(Long lastMsgUuid) {
        this.lastMsgUuid = lastMsgUuid;
    }

    public int getUnReadCount() {
        return this.unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public Long getChatExtUid() {
        return this.chatExtUid;
    }

    public void setChatExtUid(Long chatExtUid) {
        this.chatExtUid = chatExtUid;
    }

    public String getExtJson() {
        return this.extJson;
    }

    public void setExtJson(String extJson) {
        this.extJson = extJson;
    }

    public Integer getSessionState() {
        return this.sessionState;
    }

    public void setSessionState(Integer sessionState) {
        this.sessionState = sessionState;
    }

    /** To-one relationship, resolved on first access. */
    public IMChatExt getImChatExt() {
        // The key is read once, so the load and the recorded key are the same value even if
        // chatExtUid changes meanwhile.
        Long __key = this.chatExtUid;
        // Loads when nothing was resolved yet or the key has moved: after setChatExtUid changes 5
        // to 7, the next call fetches row 7 instead of returning the row for 5.
        if (imChatExt__resolvedKey == null || !imChatExt__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            IMChatExtDao targetDao = daoSession.getIMChatExtDao();
            IMChatExt imChatExtNew = targetDao.load(__key);
            // Object and key are written together under the entity's lock, so they change as a
            // pair.
            synchronized (this) {
                imChatExt = imChatExtNew;
                imChatExt__resolvedKey = __key;
            }
        }
        return imChatExt;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Clearing the session clears the DAO as well, so update throws again after detaching.
        myDao = daoSession != null ? daoSession.getIMChatDao() : null;
    }

    /**
     * 同一个 uuid 即同一个会话
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so an instance of a subclass never equals an IMChat.
        if (o == null || getClass() != o.getClass()) return false;
        IMChat imChat = (IMChat) o;
        // Two unsaved entities with null uuid are unequal even though both hash to 0; in that case
        // an instance matches only itself, through the first check.
        return uuid != null && uuid.equals(imChat.uuid);
    }

    @Override
    public int hashCode() {
        return uuid != null ? uuid.hashCode() : 0;
    }

}
