/*
 * Converts one pull response into stored IMMessage rows, grouped per chat, and updates each chat's
 * last-message summary. proceess first converts the whole response with one processor and clears
 * the first message's chat if more pages remain. It then skips kids already stored and buffers new
 * messages per session in chatMap and messageMap. addOrUpdateIMChatAndMsgByCache writes each
 * buffered group and refreshes its chat, and the returned list is sorted oldest first. The caches
 * are instance fields that proceess never clears; ProtocolStack builds a new instance per call.
 */
package com.valdaren.im.engine.protocol.factory;

import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.db.datatable.IMChatExt;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.engine.protocol.factory.base.ProcessorFactory;
import com.valdaren.im.engine.protocol.processor.Vo2MsgBaseProcessor;
import com.valdaren.im.engine.protocol.processor.base.Processor;
import com.valdaren.im.http.AppPullResp;
import com.valdaren.im.model.CustomAttachment;
import com.valdaren.im.model.MessageMore;
import com.valdaren.im.model.MsgAttachment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Vo2MsgBaseProcessorFactory extends ProcessorFactory<String, AppPullResp, List<IMMessage>> {

    private static final String KEY = "Vo2MsgBaseProcessor";

    /**
     * Maps a session key (sessionId followed by sessionType, so "abc" with "1" gives "abc1") to
     * the chat loaded or created for it; messageMap uses the same keys for that session's new
     * messages.
     */
    private Map<String,IMChat> chatMap = new HashMap<>();

    private Map<String,List<IMMessage>> messageMap = new HashMap<>();

    /**
     * Sorts ascending by timestamp: 1000 comes before 2000, so the last element is the newest.
     */
    private Comparator<IMMessage> sortComparator = (o1, o2) ->
        Long.compare(o1.getTimestamp(), o2.getTimestamp());


    @Override
    public List<IMMessage> proceess(AppPullResp appPullResp) {
        boolean hasMore = appPullResp.getHasMore();

        Processor<AppPullResp, List<IMMessage>> processor = getProcessor(KEY);
        List<IMMessage> list = processor.process(appPullResp);

        // With more pages pending, all stored messages of the first message's chat are deleted.
        // This happens before the lookups below, so those lookups see the chat already cleared. A
        // chat not yet in the database is left alone.
        if (hasMore && list != null && list.size() > 0) { //存在更多未分页获取的数据，数据库应该被清空
            IMMessage message = list.get(0);
            IMChat imChat = DbManager.get().getChatDbSession().getIMChatBySessionId(message.getSessionId(), message.getSessionType());
            if (imChat != null) {
                DbManager.get().getIMMessageDbSession().deleteAllChatMessage(imChat.getUuid());    //清空会话以下的所有消息
            }
        }

        //首先去数据库检索，有没有历史消息
        List<IMMessage> imMessages = new ArrayList<>();
        for (IMMessage message : list) {
            IMMessage oldMsg = DbManager.get().getIMMessageDbSession().getIMMessageBykid(message.getKid());
            // Stored kids are left out of both the result and the cache; only a stored state of 0
            // is overwritten by the incoming state.
            if (oldMsg != null) {
                //只有仍处于发送中(0)的旧消息才用新消息的状态
                if (oldMsg.getState() == 2 || oldMsg.getState() != 0) {
                    continue;
                } else {
                    oldMsg.setState(message.getState());
                    DbManager.get().getIMMessageDbSession().insertOrReplace(oldMsg);
                    continue;
                }
            }
            addIMChatAndMsgToCache(message);
            // Duplicates within the response are dropped from the returned list by IMMessage
            // equality, while the cache keeps its own merge of states.
            if (!imMessages.contains(message)) {
                imMessages.add(message);
            }
        }

        addOrUpdateIMChatAndMsgByCache();

        //重新排下序，将老消息拍前面去
        Collections.sort(imMessages,sortComparator);


        // After sorting, index 0 is the oldest message, and it alone is flagged as having more
        // history behind it.
        if (hasMore && imMessages.size() > 0) { //存在更多未分页获取的数据，需要标注
            IMMessage msg = imMessages.get(0);
            MessageMore messageMore = new MessageMore();
            messageMore.setHsMore(true);
            msg.setMessageMore(messageMore);
        }

        return imMessages;
    }

    @Override
    public List<List<IMMessage>> proceess(List<AppPullResp> appPullResps) {
        throw new IllegalStateException("Vo2MsgBaseProcessorFactory proceess List cannot call");
    }

    @Override
    protected void initProcessorMap(Map<String, Processor<AppPullResp, List<IMMessage>>> processorMap) {
        Processor<AppPullResp, List<IMMessage>> processor = new Vo2MsgBaseProcessor();
        processorMap.put(KEY, processor);
    }

    private void addIMChatAndMsgToCache(IMMessage iMMessage) {
        String sessionId = iMMessage.getSessionId();
        String sessionType = iMMessage.getSessionType();
        String key = String.format("%s%s", sessionId, sessionType);
        IMChat iMChat = chatMap.get(key);
        if (iMChat == null) {
            iMChat = DbManager.get().getChatDbSession().getAndCreatIMChatBySessionId(sessionId, sessionType);
            chatMap.put(key, iMChat);
        }
        iMMessage.setCId(iMChat.getUuid());
        List<IMMessage> iMMessageList = messageMap.get(key);
        if (iMMessageList == null) {
            iMMessageList = new ArrayList<>();
            messageMap.put(key, iMMessageList);
        }
        // A repeated message keeps the first instance, which adopts the later state only while its
        // own state is 0.
        if (!iMMessageList.contains(iMMessage)) {
            iMMessageList.add(iMMessage);
        } else {
            IMMessage msg = iMMessageList.get(iMMessageList.indexOf(iMMessage));
            if (msg.getState() == 0) {
                msg.setState(iMMessage.getState());
            }
        }
    }

    private void addOrUpdateIMChatAndMsgByCache() {
        Set<Map.Entry<String, List<IMMessage>>> set = messageMap.entrySet();
        for (Map.Entry<String, List<IMMessage>> smsEntity : set) {
            String key = smsEntity.getKey();
            List<IMMessage> messages = smsEntity.getValue();
            // Each group is written in one transaction before the chat summary is built from it.
            DbManager.get().getIMMessageDbSession().insertOrReplaceInTx(messages);
            IMChat iMChat = chatMap.get(key);
            if (!messages.isEmpty()) {
                Collections.sort(messages,sortComparator);
                // After the ascending sort, the last element is the newest message and becomes the
                // chat's preview. Its type, custom subtype, content, state and status go to
                // IMChatExt, and its kid, uuid and timestamp go to the IMChat. The custom subtype
                // is the CustomAttachment type as a string, or empty for any other attachment.
                IMMessage lastMsg = messages.get(messages.size() - 1);
                Long chatExtUid = iMChat.getChatExtUid();
                IMChatExt chatExt = DbManager.get().getChatExtDbSession().getByPrimaryId(chatExtUid);
                chatExt.setMessageType(lastMsg.getMessageType());
                MsgAttachment attachment = lastMsg.getAttachment();
                boolean isCustom = attachment != null && attachment instanceof CustomAttachment;
                chatExt.setMessageTypeCustom(isCustom ? String.valueOf(((CustomAttachment) attachment).getType()) : "");
                chatExt.setContent(lastMsg.getContent());
                chatExt.setState(lastMsg.getState());
                chatExt.setStatus(lastMsg.getStatus());
                DbManager.get().getChatExtDbSession().insertOrReplace(chatExt);
                iMChat.setLastMessageKid(lastMsg.getKid());
                iMChat.setLastMsgUuid(lastMsg.getUuid());
                iMChat.setTimestamp(lastMsg.getTimestamp());
            }
            // The chat row is updated for every cached session, even one whose list is empty.
            iMChat.update();
        }
    }
}
