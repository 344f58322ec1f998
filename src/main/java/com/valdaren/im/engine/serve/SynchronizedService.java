/*
 * Brings the local chat-session list up to date with the server and reports the resulting chats to
 * a callback. startSynchronized chooses a full sync, which wipes local data and pages through all
 * sessions, or an incremental sync from the last stored status log id. Both paths collect
 * SessionStatus items into one list and then call protocolAll. protocolAll turns the list into
 * chats on an io thread. Only on success does it persist the new log id and clear the full-sync
 * flag. Both values are stored in SharedPreferences under keys suffixed with the current user id,
 * so each account keeps its own sync point.
 */
package com.valdaren.im.engine.serve;

import com.blankj.utilcode.util.SPUtils;
import com.valdaren.im.NIMClient;
import com.valdaren.im.db.DbManager;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.engine.RequestCallbackWrapper;
import com.valdaren.im.engine.protocol.ProtocolStack;
import com.valdaren.im.http.ChatSessionWrapper;
import com.valdaren.im.http.ProvidePlatformImApiServer;
import com.valdaren.im.http.SessionStatus;
import com.valdaren.im.utils.LogUtil;
import com.valdaren.network.http.model.BaseModel;
import com.valdaren.network.http.transform.ErrorConsumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  同步服务
 */

public class SynchronizedService {

    /**
     * Stores the last server status log id, which the incremental request sends back.
     */
    private static final String CHAT_STATUS_LOG_KID = "CHAT_STATUS_LOG_KID";

    /**
     * When true, the next startSynchronized does a full sync.
     */
    private static final String CHAT_STATUS_LOG_KID_TAG = "CHAT_STATUS_LOG_KID_TAG";

    /**
     * One-based page for full sync, incremented per page; only the error-retry path resets it.
     */
    private int pageNo = 1;
    /**
     * Collects statuses across all pages and is compared with the server's total count to decide
     * when paging ends.
     */
    private List<SessionStatus> sessionStatuses = new ArrayList<>();
    /**
     * 0 means full and 1 means incremental; it chooses which ProtocolStack routine processes the
     * statuses.
     */
    private int type = 0;
    private Long statusLogKid = null;
    /**
     * Allows one full-sync retry: 1 before the first failure, 0 after it.
     */
    private int reCount = 1;

    private  RequestCallbackWrapper<List<IMChat>> requestCallbackWrapper;

    SynchronizedService() {
    }


    /**
     * For example, key "CHAT_STATUS_LOG_KID" with uid 42 gives "CHAT_STATUS_LOG_KID42".
     */
    private static String getKey(String key) {
       return  String.format("%s%s",key,NIMClient.getUid());
    }

    private static SPUtils getSPUtils() {
        return  SPUtils.getInstance("synchronized_service");
    }


    /**
     * Forces the next startSynchronized into a full sync and zeroes the stored log id.
     */
    public void chearLogKid() {
        getSPUtils().put(getKey(CHAT_STATUS_LOG_KID_TAG), true);
        getSPUtils().put(getKey(CHAT_STATUS_LOG_KID), 0L);
    }

    /**
     * Static, so other code can advance the stored log id without an instance; the full-sync flag
     * is left unchanged.
     */
    public static void putLogkid(long logKid) {
        getSPUtils().put(getKey(CHAT_STATUS_LOG_KID), logKid);
    }

    /**
     * 未同步过或本地没有会话时全量同步，否则增量同步
     */
    public void startSynchronized(RequestCallbackWrapper<List<IMChat>> callbackWrapper) {
        this.requestCallbackWrapper = callbackWrapper;
        // Defaults to true, so a user who has never synced gets a full sync.
        boolean logKidTag = getSPUtils().getBoolean(getKey(CHAT_STATUS_LOG_KID_TAG), true);
        if (logKidTag || DbManager.get().getChatDbSession().getAllIMChatCount() == 0) {
            //全量
            type = 0;
            // Local data is deleted before downloading, so the full result replaces it rather than
            // merging.
            DbManager.get().deleteAllData();
            fullSynchronizedSession();
        } else {
            //增量
            type = 1;
            addSynchronizedSession();
        }
    }


    /**
     * 全量同步
     */
    private void fullSynchronizedSession() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        // With 20 per page, a total of 45 sessions takes pages 1, 2 and 3 (20 + 20 + 5).
        map.put("pageSize", 20);
        if (NIMClient.isCustomerApp()) {
            map.put("userType", "Customer");
        } else {
            map.put("userType", "User");
        }

        ProvidePlatformImApiServer.INSTANCE.provideCustomerAppServer()
                .sessionAllLoad(map)
                .doOnError(new ErrorConsumer())
                .map(baseModel -> baseModel.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chatSessionWrapper -> {
                    // Null data ends paging and processes whatever has been gathered so far.
                    if (chatSessionWrapper == null) {
                        protocolAll();
                        return;
                    }
                    // A page without a log id keeps the one from an earlier page.
                    if (chatSessionWrapper.getStatusLogKid() != null) {
                        statusLogKid = chatSessionWrapper.getStatusLogKid();
                    }
                    List<SessionStatus> sessionStatusList = chatSessionWrapper.getSessionArray();
                    if (sessionStatusList != null) {
                        sessionStatuses.addAll(sessionStatusList);
                    }

                    // Paging continues while gathered items are fewer than the server total.
                    if (chatSessionWrapper.getSessionTotalCount() > sessionStatuses.size()) {
                        pageNo++;
                        fullSynchronizedSession();
                    } else {
                        protocolAll();
                    }
                }, e -> {
                    LogUtil.e("全量同步 错误" + (e != null ? e.getMessage() : ""));
                    // Wiping data and setting the full-sync flag means a later run also starts
                    // from scratch if this retry fails.
                    DbManager.get().deleteAllData();
                    chearLogKid();
                    // retry once from the first page
                    if (reCount >= 1) {
                        reCount = 0;
                        pageNo = 1;
                        sessionStatuses.clear();
                        fullSynchronizedSession();
                    }else {
                        if (requestCallbackWrapper != null)  requestCallbackWrapper.onFailed(500, e);
                    }
                });
    }

    /**
     * 增量同步
     */
    private  void addSynchronizedSession() {
        // A missing value is read as 0.
        long logKid = getSPUtils().getLong(getKey(CHAT_STATUS_LOG_KID), 0L);
        Map<String, Object> map = new HashMap<>();
        map.put("statusLogKid", logKid);
        if (NIMClient.isCustomerApp()) {
            map.put("userType", "Customer");
        } else {
            map.put("userType", "User");
        }

        ProvidePlatformImApiServer.INSTANCE.provideCustomerAppServer()
                .sessionIncrLoad(map)
                .doOnError(new ErrorConsumer())
                .map(new Function<BaseModel<ChatSessionWrapper>, ChatSessionWrapper>() {
                    @Override
                    public ChatSessionWrapper apply(BaseModel<ChatSessionWrapper> chatSessionWrapperBaseModel) throws Exception {
                        return chatSessionWrapperBaseModel.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chatSessionWrapper -> {
                    // Reports success with null rather than an empty list, and does not check the
                    // callback for null as the other paths do.
                    if (chatSessionWrapper == null) {
                        requestCallbackWrapper.onSuccess(null);
                        return;
                    }
                    // Overwrites any earlier value, even with null; a null here means nothing is
                    // saved after processing.
                    statusLogKid = chatSessionWrapper.getStatusLogKid();
                    List<SessionStatus> sessionStatusList = chatSessionWrapper.getSessionArray();
                    if (sessionStatusList != null) {
                        sessionStatuses.addAll(sessionStatusList);
                    }

                    protocolAll();
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Unlike full sync, an incremental failure neither wipes data nor sets the
                        // full-sync flag.
                        if (requestCallbackWrapper != null) requestCallbackWrapper.onFailed(500, e);
                        LogUtil.e("增量同步 错误" + (e != null ? e.getMessage() : ""));
                    }
                });
    }



    //解析处理
    private void protocolAll(){

        // With nothing to process, success is reported with an empty list, and neither the log id
        // nor the flag is stored.
        if (sessionStatuses.isEmpty()) {
            if (requestCallbackWrapper != null) requestCallbackWrapper.onSuccess(new ArrayList<>());
            return;
        }

        // Processing runs on an io thread, and the callback runs on the main thread.
        Observable.just(sessionStatuses)
                .map(sessionStatues -> {
                    if (type == 0) {
                        return ProtocolStack.proceessSessionStatus(sessionStatues);
                    }else {
                        return ProtocolStack.proceessSessionStatusAdd(sessionStatues);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(iMChats -> {
                    // Stored only after processing succeeds, so an incremental run resumes from
                    // the last fully processed point.
                    if(statusLogKid != null) getSPUtils().put(getKey(CHAT_STATUS_LOG_KID), statusLogKid.longValue());
                    getSPUtils().put(getKey(CHAT_STATUS_LOG_KID_TAG), false);
                    if (requestCallbackWrapper != null) requestCallbackWrapper.onSuccess(iMChats);
                }, throwable -> {
                    // A processing failure in either mode wipes local data and forces the next
                    // sync to be full.
                    DbManager.get().deleteAllData();
                    chearLogKid();
                    String message = throwable != null ? throwable.getMessage() : "";
                    LogUtil.e("增量全量同步 处理 type = " + type + " messgae >>>" + message);
                    if (requestCallbackWrapper != null) requestCallbackWrapper.onFailed(500, throwable);
                });
    }

}
