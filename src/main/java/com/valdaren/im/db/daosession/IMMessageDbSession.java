/*
 * Reads and deletes stored chat messages, matched by the chat's local uuid (cId) or by session id
 * and type. Paging methods fetch the rows nearest a timestamp or anchor message in SQL order, then
 * may reverse the list in memory. Single-message lookups return the newest match or null, and the
 * kid lookup also deletes extra rows sharing that kid. ChatDbSession calls deleteAllChatMessage
 * when a chat is removed.
 */
package com.valdaren.im.db.daosession;

import com.valdaren.im.constant.MsgDirectionEnum;
import com.valdaren.im.constant.MsgStateEnum;
import com.valdaren.im.constant.MsgTypeEnum;
import com.valdaren.im.constant.QueryDirectionEnum;
import com.valdaren.im.db.dao.DaoSession;
import com.valdaren.im.db.dao.IMMessageDao;
import com.valdaren.im.db.datatable.IMMessage;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 聊天记录
 */
public class IMMessageDbSession extends IMDbSession<IMMessage,Long> {

    private IMMessageDao mMessageDao;

    public IMMessageDbSession(DaoSession daoSession) {
        super(daoSession);
        mMessageDao = mDaoSession.getIMMessageDao();
        mAbstractDao=mMessageDao;
    }


    public void deleteAllChatMessage(Long chatId) {
        // Deletes in SQL by chat id; message objects already loaded are not detached from
        // greenDAO's identity scope by this call.
        mMessageDao.queryBuilder()
                .where(IMMessageDao.Properties.CId.eq(chatId))
                .buildDelete()
                .forCurrentThread()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 刷新数据
     */
    public void refresh(IMMessage iMessage) {
        mMessageDao.refresh(iMessage);
    }

    /**
     * 通过cid获取数据
     */
    public List<IMMessage> queryMessageList(Long cId, long timestamp, int limit) {
        // Rows are fetched newest first so the limit keeps the messages just before timestamp,
        // then returned in ascending order.
        List<IMMessage> list = mMessageDao.queryBuilder()
                .where(IMMessageDao.Properties.CId.eq(cId))
                .where(IMMessageDao.Properties.Timestamp.lt(timestamp))
                .limit(limit)
                .orderDesc(IMMessageDao.Properties.Timestamp)
                .build()
                .list();
        // Example: with limit 3, rows at 10, 20, 30, 40 and timestamp 40, the query yields 30, 20,
        // 10 and the reverse gives 10, 20, 30; the row at exactly 40 is left out by the strict lt.
        Collections.reverse(list);
        return list;
    }

    /**
     * 通过类型查询消息列表
     */
    public List<IMMessage> queryMessageListByMsgTypes(List<MsgTypeEnum> msgTypeEnums,IMMessage anchor,
                                                                       QueryDirectionEnum direction,int limit, boolean reverse) {
               return queryMessageList(msgTypeEnums,anchor,direction,limit,reverse);
    }



    /**
     * 查询消息列表
     */
    public List<IMMessage> queryMessageList(IMMessage anchor, QueryDirectionEnum direction,int limit, boolean desc) {
        // Passes no type list, so messages of every type are included.
        return queryMessageList(null,anchor,direction,limit,desc);
    }

    /**
     * The anchor must not be null. Messages in the deleted state are always excluded, and rows are
     * fetched nearest the anchor first before any reversal.
     */
    private List<IMMessage> queryMessageList(List<MsgTypeEnum> msgTypeEnums,IMMessage anchor, QueryDirectionEnum direction,
                                                              int limit, boolean desc) {
        QueryBuilder<IMMessage> imMessageQueryBuilder = mMessageDao.queryBuilder();
        //拼凑常规查询条件
        imMessageQueryBuilder.where(
                IMMessageDao.Properties.SessionType.eq(anchor.getSessionType()),
                IMMessageDao.Properties.State.notEq(MsgStateEnum.deleted.getValue()),
                IMMessageDao.Properties.SessionId.eq(anchor.getSessionId())
        );
        // QUERY_NEW reads forward from the anchor in ascending time; any other direction reads
        // backward in descending time.
        boolean isQueryNew = direction == QueryDirectionEnum.QUERY_NEW;

        if (isQueryNew) {
            //查询指定时间之后
            imMessageQueryBuilder.where(IMMessageDao.Properties.Timestamp.ge(anchor.getTimestamp()));
        } else {
            // An anchor timestamp of 0 or less sets no upper bound on the backward read, so it
            // starts from the newest message; the forward read always keeps its ge bound.
            if (anchor.getTimestamp() > 0) {
                //查询指定时间之前
                imMessageQueryBuilder.where(IMMessageDao.Properties.Timestamp.le(anchor.getTimestamp()));
            }
        }

        if (msgTypeEnums!=null&&!msgTypeEnums.isEmpty()){
            //查询指定类型
            imMessageQueryBuilder.where(IMMessageDao.Properties.MessageType.in(msgTypeEnums));
        }

        //排序
        if (isQueryNew) {
            imMessageQueryBuilder.orderAsc(IMMessageDao.Properties.Timestamp);
        } else {
            imMessageQueryBuilder.orderDesc(IMMessageDao.Properties.Timestamp);
        }

        //取得查询结果
        List<IMMessage> results = imMessageQueryBuilder.limit(limit + 1).build().list();

        // One extra row is fetched because ge and le include the anchor itself; removing it by
        // equals (kid, else uuid) leaves limit rows, e.g. limit 20 reads 21 and returns 20. If the
        // anchor is not among the rows, or its timestamp is 0 so no removal runs, up to limit + 1
        // rows come back.
        if (anchor.getTimestamp() > 0) {
            results.remove(anchor);
        }

        // reverse order if needed
        if (desc) {
            // With desc set, the backward read comes back oldest first and the forward read newest
            // first.
            Collections.reverse(results);
        }
        return results;
    }


    /**
     * 通过cid获取指定状态的的最后一条聊天记录
     */
    public IMMessage getLocalLastMessageByCid(Long cid,int status){
        // Filters on the status column, not state, so unlike the one-argument overload this can
        // return a row in the deleted state.
        List<IMMessage> list = mMessageDao.queryBuilder()
                .where(IMMessageDao.Properties.CId.eq(cid))
                .where(IMMessageDao.Properties.Status.eq(status))
                .orderDesc(IMMessageDao.Properties.Timestamp)
                .limit(1)
                .list();

        if (list==null||list.isEmpty()){
            return null;
        }else {
            return list.get(0);
        }
    }


    /**
     * 通过cid获取最后接收的聊天记录
     */
    public IMMessage getLocalLastReceivedMessageByCid(Long cid){
        // Only incoming rows that are not in the deleted state count; limit(1) on the descending
        // order yields the newest.
        List<IMMessage> list = mMessageDao.queryBuilder()
                .where(IMMessageDao.Properties.CId.eq(cid))
                .where(IMMessageDao.Properties.Direct.eq(MsgDirectionEnum.In.getValue()))
                .where(IMMessageDao.Properties.State.notEq(MsgStateEnum.deleted.getValue()))
                .orderDesc(IMMessageDao.Properties.Timestamp)
                .limit(1)
                .list();

        if (list==null||list.isEmpty()){
            return null;
        }else {
            return list.get(0);
        }

    }

    /**
     * 通过cid获取最后的聊天记录
     */
    public IMMessage getLocalLastMessageByCid(Long cid){
        List<IMMessage> list = mMessageDao.queryBuilder()
                .where(IMMessageDao.Properties.CId.eq(cid))
                .where(IMMessageDao.Properties.State.notEq(MsgStateEnum.deleted.getValue()))
                .orderDesc(IMMessageDao.Properties.Timestamp)
                .limit(1)
                .list();

        if (list==null||list.isEmpty()){
            return null;
        }else {
            return list.get(0);
        }

    }

    /**
     * 通过消息kid获取指定的聊天记录，并删除重复的记录
     */
    public IMMessage getIMMessageBykid(Long kId){
        // No order is set, so which duplicate survives depends on the row order SQLite returns;
        // e.g. three rows with kid 7 return the first and delete the other two by their keys.
        List<IMMessage> list = mMessageDao.queryBuilder()
                .where(IMMessageDao.Properties.Kid.eq(kId))
                .build()
                .list();

        IMMessage imMessage=null;
        if (list!=null&&!list.isEmpty()){
            imMessage=list.get(0);
        }
           if (list!=null&&list.size()>1){
            for (int i=1;i<list.size();i++){
                delete(list.get(i));
            }
        }
        return imMessage;
    }

    /**
     * Counts in SQL; a value above 1 means getIMMessageBykid would delete the extra rows.
     */
    public long getIMMessageCountBykid(Long kid) {
        return mMessageDao.queryBuilder()
                .where(IMMessageDao.Properties.Kid.eq(kid))
                .buildCount()
                .count();
    }

    /**
     * Returns incoming rows whose state is unread, in no set order.
     */
    public List<IMMessage> getUnreadInMessageByCid(Long cid){
        return mMessageDao.queryBuilder()
                .where(IMMessageDao.Properties.CId.eq(cid))
                .where(IMMessageDao.Properties.State.eq(MsgStateEnum.unread.getValue()))
                .where(IMMessageDao.Properties.Direct.eq(MsgDirectionEnum.In.getValue()))
                .build()
                .list();
    }

    public List<IMMessage> loadAll(){
        return mMessageDao.loadAll();
    }
}
