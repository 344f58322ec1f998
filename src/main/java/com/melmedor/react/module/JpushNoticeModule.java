package com.melmedor.react.module;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.melmedor.MainApplication;
import com.valdaren.database.DAOManager;
import com.valdaren.im.NIMClient;
import com.valdaren.im.db.datatable.IMChat;
import com.valdaren.im.engine.serve.IMChatService;
import com.valdaren.im.engine.serve.MsgServiceObserve;
import com.valdaren.im.engine.serve.Observer;
import com.valdaren.module_ui.NoticeChangeEvent;
import com.valdaren.module_ui.utils.BadgeUtil;
import com.valdaren.shopping.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

/**
 * Native side of the notice badge counts. One static NoticeChangeEvent caches the latest count for
 * every source. Each update overwrites only the fields its source owns, then fills the rest of the
 * outgoing event from that cache before posting it.
 */
public class JpushNoticeModule extends ReactContextBaseJavaModule {
    private final String NAME = "JpushNoticeModule";
    /**
     * Static, so the counts outlive any single module instance. clearCache replaces the object
     * rather than changing it, so anyone holding the old object keeps the old values.
     */
    private static NoticeChangeEvent mNoticeChangeEvent = new NoticeChangeEvent();
    private Set<String> imNutritionistUseIds = new HashSet<>();
    private Set<String> imHealthManagerUseIds = new HashSet<>();
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public JpushNoticeModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        registerObservers(reactContext);
    }

    /**
     * Returns a new event, not the cached one. It copies center, nutritionist, imNum and the
     * customer-service and IM role fields. Transaction, lecture, melmeDor and system stay as
     * a new NoticeChangeEvent has them.
     */
    public static NoticeChangeEvent getNoticeChangeEvent() {
        NoticeChangeEvent event = new NoticeChangeEvent();
        event.setCenter(mNoticeChangeEvent.getCenter());
        event.setNutritionist(mNoticeChangeEvent.getNutritionist());
        event.setImNum(mNoticeChangeEvent.getImNum());
        event.setCustomerToUser(mNoticeChangeEvent.getCustomerToUser());
        event.setDietitianToUser(mNoticeChangeEvent.getDietitianToUser());
        event.setUserToDietitian(mNoticeChangeEvent.getUserToDietitian());
        event.setHousekeeperToUser(mNoticeChangeEvent.getHousekeeperToUser());
        event.setUserToHousekeeper(mNoticeChangeEvent.getUserToHousekeeper());
        return event;
    }

    /**
     * Resets every cached count at once by swapping in a blank event. updateNoticeNum calls it for
     * flag 0.
     */
    public static void clearCache() {
        mNoticeChangeEvent = new NoticeChangeEvent();
    }

    /**
     * 状态变化
     * type
     * center：个人中心(没登录)
     * system:系统通知
     * nutritionist:营养师
     * transaction
     * melmeDor:营养方案
     */
    @ReactMethod
    public void onNoticeChanged(ReadableMap readableMap) {
        // A key missing from the map counts as 0.
        int center = 0;
        if (readableMap.hasKey("center"))
            center = readableMap.getInt("center");

        int nutritionist = 0;
        if (readableMap.hasKey("nutritionist"))
            nutritionist = readableMap.getInt("nutritionist");

        int transaction = 0;
        if (readableMap.hasKey("transaction"))
            transaction = readableMap.getInt("transaction");

        int lecture = 0;
        if (readableMap.hasKey("lecture"))
            lecture = readableMap.getInt("lecture");

        int melmeDor = 0;
        if (readableMap.hasKey("melmeDor"))
            melmeDor = readableMap.getInt("melmeDor");

        int system = 0;
        if (readableMap.hasKey("system"))
            system = readableMap.getInt("system");

        // When logged out, the incoming counts are ignored. The cache is reset, and the posted
        // event and the badge come from this blank event.
        NoticeChangeEvent event = new NoticeChangeEvent();
        if (!Utils.isLogin()) {
            updateNoticeNum(event, 0);
            return;
        }

        event.setCenter(center);
        event.setNutritionist(nutritionist);
        event.setTransaction(transaction);
        event.setLecture(lecture);
        event.setMelmeDor(melmeDor);
        event.setSystem(system);

        updateNoticeNum(event, 1);
    }

    /**
     * @param event
     * @param flag  { 0:退出登录，1：原生推送|javascript状态变更，2：云信消息, 3:客服消息}
     */
    private void updateNoticeNum(NoticeChangeEvent event, int flag) {
        if (flag == 0) {
            clearCache();
        } else if (flag == 1) {
            //原生推送、javascript
            int center = event.getCenter();
            int nutritionist = event.getNutritionist();
            mNoticeChangeEvent.setCenter(center);
            mNoticeChangeEvent.setNutritionist(nutritionist);
            mNoticeChangeEvent.setCenter(center);
            mNoticeChangeEvent.setTransaction(event.getTransaction());
            mNoticeChangeEvent.setLecture(event.getLecture());
            mNoticeChangeEvent.setMelmeDor(event.getMelmeDor());
            mNoticeChangeEvent.setSystem(event.getSystem());

            // Without these copies, a JavaScript update would post zero IM and customer-service
            // counts.
            event.setImNum(mNoticeChangeEvent.getImNum());
            event.setCustomerToUser(mNoticeChangeEvent.getCustomerToUser());
            event.setDietitianToUser(mNoticeChangeEvent.getDietitianToUser());
            event.setUserToDietitian(mNoticeChangeEvent.getUserToDietitian());
            event.setHousekeeperToUser(mNoticeChangeEvent.getHousekeeperToUser());
            event.setUserToHousekeeper(mNoticeChangeEvent.getUserToHousekeeper());
        } else if (flag == 2) {
            //云信
            mNoticeChangeEvent.setImNum(event.getImNum());
            mNoticeChangeEvent.setDietitianToUser(event.getDietitianToUser());
            mNoticeChangeEvent.setUserToDietitian(event.getUserToDietitian());
            mNoticeChangeEvent.setHousekeeperToUser(event.getHousekeeperToUser());
            mNoticeChangeEvent.setUserToHousekeeper(event.getUserToHousekeeper());

            event.setCustomerToUser(mNoticeChangeEvent.getCustomerToUser());
            event.setNutritionist(mNoticeChangeEvent.getNutritionist());
            event.setCenter(mNoticeChangeEvent.getCenter());
            event.setTransaction(mNoticeChangeEvent.getTransaction());
            event.setLecture(mNoticeChangeEvent.getLecture());
            event.setMelmeDor(mNoticeChangeEvent.getMelmeDor());
            event.setSystem(mNoticeChangeEvent.getSystem());
        } else if (flag == 3) {
            //客服
            mNoticeChangeEvent.setCustomerToUser(event.getCustomerToUser());

            event.setImNum(mNoticeChangeEvent.getImNum());
            event.setDietitianToUser(mNoticeChangeEvent.getDietitianToUser());
            event.setUserToDietitian(mNoticeChangeEvent.getUserToDietitian());
            event.setHousekeeperToUser(mNoticeChangeEvent.getHousekeeperToUser());
            event.setUserToHousekeeper(mNoticeChangeEvent.getUserToHousekeeper());

            event.setNutritionist(mNoticeChangeEvent.getNutritionist());
            event.setCenter(mNoticeChangeEvent.getCenter());
            event.setTransaction(mNoticeChangeEvent.getTransaction());
            event.setLecture(mNoticeChangeEvent.getLecture());
            event.setMelmeDor(mNoticeChangeEvent.getMelmeDor());
            event.setSystem(mNoticeChangeEvent.getSystem());
        }

        // Only four counts make up the app badge. For example, center 2, nutritionist 1, imNum 3
        // and customerToUser 4 give 11. Transaction, lecture, melmeDor, system and the
        // per-role IM fields are not added.
        int badgerCount = event.getCenter() + event.getNutritionist() + event.getImNum() + event.getCustomerToUser();
        // The event is posted on the UI thread, while the badge is set on the calling thread, so
        // the badge can change before subscribers receive the event.
        UiThreadUtil.runOnUiThread(() -> {
            EventBus.getDefault().post(event);
        });

        BadgeUtil.setBadgeCount(MainApplication.getInstance(), badgerCount, 0);
    }

    /**
     * Reads the unread count of the "Customer" session keyed by the logged-in user id. A missing
     * chat, a thrown exception or no login all set the count to 0 rather than keeping the cached
     * value.
     */
    private void queryRecentContacts() {
        NoticeChangeEvent event = new NoticeChangeEvent();
        boolean isLogin = DAOManager.getInstance().getLoginServ().isLogin();
        if (isLogin) {
            Long userId = DAOManager.getInstance().getLoginServ().getLoginAuthInfo().getUserId();
            try {
                IMChat chat = NIMClient.getService(IMChatService.class).queryChatBySessionIdAndSessionType(String.valueOf(userId), "Customer");
                if (chat != null) {
                    event.setCustomerToUser(chat.getUnReadCount());
                } else {
                    event.setCustomerToUser(0);
                }
            } catch (Exception e) {
                event.setCustomerToUser(0);
            }
        } else {
            event.setCustomerToUser(0);
        }
        updateNoticeNum(event, 3);
    }

    /**
     * 注册IM监听
     *
     * @param reactContext
     */
    private void registerObservers(ReactApplicationContext reactContext) {
        // The IM observers are attached on the UI thread.
        UiThreadUtil.runOnUiThread(() -> {
            registerRecentContact(reactContext);
        });
    }

    private void registerRecentContact(ReactApplicationContext reactContext) {
        // For each batch of changed recent contacts, only the "Customer" session whose id equals
        // NIMClient.getUid() is used. If it is not in the batch, customerToUser becomes 0 and
        // JavaScript receives an empty map.
        NIMClient.getService(MsgServiceObserve.class).attachRecentContactObserve("JPush_notice", list -> {
            WritableMap params = Arguments.createMap();
            String content = null;
            NoticeChangeEvent event = new NoticeChangeEvent();
            IMChat chat = null;
            for (IMChat c : list) {
                if (c.getSessionId().equals(NIMClient.getUid()) && c.getSessionType().equals("Customer")) {
                    chat = c;
                    break;
                }
            }
            if (chat != null) {
                content = chat.getImChatExt().getContent();
                params.putString("content", content);
                params.putInt("unread", chat.getUnReadCount());
                params.putString("time", format.format(new Date(chat.getTimestamp())));
                event.setCustomerToUser(chat.getUnReadCount());
            } else {
                event.setCustomerToUser(0);
            }
            // The cache and badge are updated before JavaScript is notified.
            updateNoticeNum(event, 3);
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("EventReminder_KefuMessageChanged", params);
        });
        // Once session sync finishes, the customer chat is read again from storage so the badge
        // reflects synced data.
        NIMClient.getService(MsgServiceObserve.class).attchSynchronizedSessionStatusObserve("JPush_notice", new Observer<Boolean>() {
            @Override
            public void onEvent(Boolean message) {
                //同步消息完成消息
                queryRecentContacts();
            }
        });
    }

    @ReactMethod
    public void getImUnread(String type, Promise promise) {
        WritableMap result = Arguments.createMap();
        int unread = 0;
        // Any other type resolves unread 0.
        if ("nutritionist".equals(type)) {
            unread = getNoticeChangeEvent().getUserToDietitian();
        }
        if ("healthManager".equals(type)) {
            unread = getNoticeChangeEvent().getUserToHousekeeper();
        }
        result.putInt("unread", unread);
        promise.resolve(result);
    }

    @ReactMethod
    public void getMyServiceUnread(Promise promise) {
        WritableMap result = Arguments.createMap();
        // Sum of the two service-to-user counts. For example, dietitian 2 and housekeeper 3
        // resolve 5.
        result.putInt("unread", getNoticeChangeEvent().getDietitianToUser() + getNoticeChangeEvent().getHousekeeperToUser());
        promise.resolve(result);
    }

    @ReactMethod
    public void getKefuMessage(Promise promise) {
        try {
            String id = NIMClient.getUid();
            // When there is no customer chat, the promise resolves an empty map without content,
            // unread or time keys. Any exception rejects.
            IMChat kefuChat = NIMClient.getService(IMChatService.class).queryChatBySessionIdAndSessionType(id, "Customer");
            WritableMap writableMap = Arguments.createMap();
            if (kefuChat != null) {
                writableMap.putString("content", kefuChat.getImChatExt().getContent());
                writableMap.putInt("unread", kefuChat.getUnReadCount());
                writableMap.putString("time", format.format(new Date(kefuChat.getTimestamp())));
                promise.resolve(writableMap);
            } else {
                promise.resolve(writableMap);
            }
        } catch (Exception e) {
            promise.reject(e);
        }
    }

    @ReactMethod
    public void getLastIMMessage(Promise promise) {
        promise.resolve(null);
    }

    @Override
    @Nonnull
    public String getName() {
        return NAME;
    }
}
