/*
 * Keeps an in-memory list of conversations mirrored from the chat table and pushes it to
 * ObserverCache listeners whenever it changes. initChatCache fills the cache and enables
 * addChatCache; destroyChatCache empties and disables it. Queries other than queryRecentContacts
 * go straight to the database. synchronizedService wipes the database and both the conversation
 * and user caches, then runs SynchronizedService and rebuilds both caches when it reports back.
 */
package com.valdaren.im.engine.serve;

import com.valdaren.im.NIMClient;
import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.db.datatable.IMMessage;
import com.valdaren.im.engine.RequestCallbackWrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class IMChatServiceImpl implements IMChatService {

    private List<IMChat> mImChatCache = new ArrayList<>();
    /**
     * Gate for addChatCache: adds are dropped until initChatCache runs and again after
     * destroyChatCache.
     */
    private boolean initEngine = false;

    @Override
    public List<IMChat> queryRecentContacts() {
        // Returns a copy, so callers cannot change the cache.
        return new ArrayList<>(mImChatCache);
    }

    @Override
    public void updateChat(IMChat chat) {
        // Writes only to the database; the cache is not updated here.
        DbManager.get().getChatDbSession().insertOrReplace(chat);
    }

    @Override
    public void deleteChat(long chatId) {
        Iterator<IMChat> iterator = mImChatCache.iterator();

        while (iterator.hasNext()) {
            IMChat next = iterator.next();
            // Null entries met during the scan are dropped from the cache as a side effect.
            if (next == null) {
                iterator.remove();
                continue;
            }
            if (next.getUuid() == chatId) {
                iterator.remove();
                return;
            }
        }
        DbManager.get().getChatDbSession().deleteByPrimaryId(chatId);
    }

    @Override
    public List<IMChat> queryRecentContactsBySessionName(String sessionName) {
        return DbManager.get().getChatDbSession().loadIMChatBySessionName(sessionName);
    }

    @Override
    public List<IMChat> queryChatBySessionType(String sessionType) {
        return DbManager.get().getChatDbSession().getIMChatBySessionType(sessionType);
    }

    @Override
    public IMChat queryChatBySessionIdAndSessionType(String sessionId, String sessionType) {
        return DbManager.get().getChatDbSession().getIMChatBySessionId(sessionId, sessionType);
    }

    @Override
    public void synchronizedService(RequestCallbackWrapper<List<IMChat>> requestCallbackWrapper) {
        // 1、chat 、user
        // 2、log消息 Kid --> 0
        // 3、通知更新消息列表 -->空
        // 4、通知拉取同步接口--> 重新拉数据
        DbManager.get().deleteAllData();
        destroyChatCache();

        IMUserServiceImpl iMUserServiceImpl = (IMUserServiceImpl) NIMClient.getService(IMUserService.class).getInstance();
        iMUserServiceImpl.destroyUserCache();

        // Listeners receive an empty list before the resync starts.
        ObserverCache.dispatchRecentContact(new ArrayList<IMChat>());

        SynchronizedService synchronizedService = new SynchronizedService();
        synchronizedService.chearLogKid();
        synchronizedService.startSynchronized(new RequestCallbackWrapper<List<IMChat>>() {
            @Override
            public void onResult(int code, List<IMChat> result, Throwable exception) {
                // Runs for whatever code the sync reports, so the caches are rebuilt from whatever
                // the database holds, even after a failed sync.
                initChatCache();
                iMUserServiceImpl.initUserCache();

                ObserverCache.dispatchRecentContact(mImChatCache);
                requestCallbackWrapper.onResult(code, result, exception);
            }
        });
    }

    public void initChatCache() {
        initEngine = true;
        mImChatCache.clear();
        List<IMChat> list = DbManager.get().getChatDbSession().loadAllIMChat();
        if (list != null)
            mImChatCache.addAll(list);
    }

    public void destroyChatCache() {
        initEngine = false;
        removeAllChatCache();
    }

    public void addChatCache(IMChat chat) {
        if (!initEngine) return;
        mImChatCache.add(chat);
    }

    public void removeAllChatCache() {
        mImChatCache.clear();
    }

    public void dispatchRecentContact() {
        // Rebuilds the whole cache from the database before dispatching, unlike the overloads
        // below, which patch it.
        mImChatCache.clear();
        List<IMChat> list = DbManager.get().getChatDbSession().loadAllIMChat();
        if (list != null)
            mImChatCache.addAll(list);

        ObserverCache.dispatchRecentContact(mImChatCache);
    }

    public void dispatchRecentContact(IMChat chat) {
        // contains and indexOf rely on IMChat's equals; a matching entry is replaced in place and
        // keeps its position.
        if (mImChatCache.contains(chat)) {
            int index = mImChatCache.indexOf(chat);
            mImChatCache.set(index, chat);
        } else {
            mImChatCache.add(chat);
        }
        ObserverCache.dispatchRecentContact(mImChatCache);
    }

    public void dispatchRecentContact(List<IMMessage> messages) {
        // Each conversation id is looked up once: messages with ids 7, 7 and 9 cause two database
        // reads.
        Set<Long> checkCId = new HashSet<>();

        for (IMMessage m :
                messages) {
            Long cId = m.getCId();
            if (checkCId.contains(cId)) continue;

            checkCId.add(cId);
            IMChat chat = DbManager.get().getChatDbSession().getByPrimaryId(cId);
            // a chat deleted meanwhile (closed while its read receipt was pending) is not listed
            if (chat == null) continue;

            if (!mImChatCache.contains(chat)) {
                // Goes through addChatCache, so a new chat is not added before initChatCache,
                // while the replacement below happens regardless.
                addChatCache(chat);
            } else {
                int index = mImChatCache.indexOf(chat);
                mImChatCache.set(index, chat);
            }
        }

        ObserverCache.dispatchRecentContact(mImChatCache);
    }

    @Override
    public NIMServe getInstance() {
        return this;
    }
}
