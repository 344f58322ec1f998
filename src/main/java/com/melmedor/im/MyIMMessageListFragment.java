/*
 * Shows a filtered list of NIM recent chats for one of three audiences picked by the "type"
 * argument. Once the view exists, it builds the adapter and queries recent contacts after a short
 * delay. It keeps a chat only when the last message's remote extension "messageModule", together
 * with its sender, matches that audience. Observers for recent-contact changes, message status,
 * deletions, contact changes, user-info changes and online state all edit the shared items list
 * and then call refreshMessages, which sorts newest first and hands the list to the adapter.
 * Tapping a row fetches chatting info and opens a page chosen by session status; the observers
 * registered in onInit are unregistered in onDestroy.
 */
package com.melmedor.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.melmedor.R;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.valdaren.database.DAOManager;
import com.valdaren.database.entity.UserRole;
import com.valdaren.module_ui.api.ChattingInfo;
import com.valdaren.module_ui.api.HttpApi;
import ydk.navigation.react.NativePageLinker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyIMMessageListFragment extends RxFragment {


    private View mRootView;

    private View emptyView;

    private RecyclerView recyclerView;

    /**
     * Rows shown by the adapter; the same instance is passed to setNewData, and the loader and
     * every observer edit it in place before refreshing.
     */
    private List<RecentContact> items;

    private MyServeListAdapter adapter;

    private Map<String, RecentContact> cached;

    /**
     * Sorts newest first. If o1 has time 2000 and o2 has time 1000, the difference 1000 is
     * positive, so it returns -1 and o1 comes first. Returning only the sign avoids narrowing a
     * long difference to an int.
     */
    private static Comparator<RecentContact> comp = (o1, o2) -> {
        long time = o1.getTime() - o2.getTime();

        return time == 0 ? 0 : (time > 0 ? -1 : 1);
    };

    private UserInfoObserver userInfoObserver;

    /**
     * Set to true only after a successful, non-empty query; requestMessages and queryMsgList
     * return at once while it is true, and initMessageList resets it for a new view.
     */
    private boolean msgLoaded = false;

    /**
     * Raw result of the last successful queryRecentContacts call, kept so onRecentContactsLoaded
     * can rebuild items from it.
     */
    private List<RecentContact> loadedRecents;

    /**
     * Chooses which messageModule and sender combinations each filter accepts; a value other than
     * 0, 1 or 2 makes every chat fail both filters, so the list stays empty.
     */
    private int type = 0; //0:我的服务 1:营养师的用户 2:管家的用户

    /**
     * Login user's id as text, compared with each message's sender to tell own messages from the
     * contact's; it must be set before any filtering runs.
     */
    String userId = "";

    public MyIMMessageListFragment() {
    }

    /**
     * Stores type in the arguments Bundle so it is restored if the system recreates the fragment;
     * onCreate reads it back.
     */
    public static MyIMMessageListFragment newInstance(int type){
        MyIMMessageListFragment myIMMessageListFragment = new MyIMMessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        myIMMessageListFragment.setArguments(bundle);
        return  myIMMessageListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, type keeps its default of 0.
        if (arguments != null)
            type = arguments.getInt("type", 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_msg_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before onInit, because the filters in the load and change paths compare message
        // senders with userId.
        userId = String.valueOf(DAOManager.getInstance().getLoginServ().getLoginUserInfo().getUserId());
        mRootView = view;
        onInit();
    }


    /**
     * Order matters: the list, adapter and recyclerView must exist before requestMessages posts to
     * recyclerView and before the observers start calling refreshMessages or the adapter.
     */
    private void onInit() {
        initMessageList();
        requestMessages(true);
        registerObservers(true);
        registerOnlineStateChangeListener(true);
    }

    /**
     * An online-state change only redraws the existing rows; it neither refilters nor reorders
     * items.
     */
    OnlineStateChangeObserver onlineStateChangeObserver = new OnlineStateChangeObserver() {
        @Override
        public void onlineStateChange(Set<String> accounts) {
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Maps the login user's role strings to 1 and 2, the same codes used by type; null roles yield
     * an empty set, and a user holding both roles yields both codes.
     */
    private Set<Integer> getRoles() {
        Set<Integer> roleIds = new HashSet<>();
        List<UserRole> roles = DAOManager.getInstance().getLoginServ().getLoginUserInfo().getRoles();
        if (roles == null)
            return roleIds;
        for (UserRole role : roles) {
            if ("nutritionist".equals(role.getRole()))
                roleIds.add(1);
            if ("healthManager".equals(role.getRole()))
                roleIds.add(2);
        }
        return roleIds;
    }
    private void initMessageList() {
        items = new ArrayList<>();
        msgLoaded = false; // a new view's list is empty until it loads again
        cached = new HashMap<>(3);

        // Looks the views up under mRootView, so it must run after onViewCreated has stored the
        // view.
        emptyView = mRootView.findViewById(R.id.empty_view);
        recyclerView = mRootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new MyServeListAdapter();
        adapter.setNewData(items);
        recyclerView.setAdapter(adapter);
        // Row click: the item's contact id is used for the chatting-info request, and the reply
        // decides which page opens.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            final RecentContact recent = (RecentContact) adapter.getItem(position);
            HttpApi.INSTANCE.fetchChattingInfo(recent.getContactId())
                    .subscribe(it -> {
                        ChattingInfo data = it.getData();
                        Bundle bundle = new Bundle();
                        bundle.putString("sessionId", recent.getContactId());
                        bundle.putDouble("contactId", data.getRecordId());
                        // Session status 2 or 3 opens CounsellingServicePage, status 4 or 5 opens
                        // CounsellingServiceHistoryPage, and any other status shows a short toast;
                        // sessionId and contactId go into the Bundle in every case.
                        if (data.getSessionStatus() == 2 ||
                                data.getSessionStatus() == 3) {
                            NativePageLinker.getInstance().directOpen(getActivity(), "CounsellingServicePage", bundle);
                        } else if (data.getSessionStatus() == 4 || data.getSessionStatus() == 5) {
                            NativePageLinker.getInstance().directOpen(getActivity(), "CounsellingServiceHistoryPage", bundle);
                        } else {
                            Toast toast = Toast.makeText(getContext(), "当前咨询不可用", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }

                    }, it -> it.printStackTrace());
        });
    }

    /**
     * Does nothing when the UI kit has online state turned off, for both register and unregister.
     */
    private void registerOnlineStateChangeListener(boolean register) {
        if (!NimUIKitImpl.enableOnlineState()) {
            return;
        }
        NimUIKitImpl.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateChangeObserver, register);
    }

    /**
     * Deletes the recent contact and its local chat history, removes the row at once, then
     * re-sorts and rebinds on the next message-loop pass.
     */
    private void deleteItem(RecentContact recent, int position) {
        NIMClient.getService(MsgService.class).deleteRecentContact(recent);
        NIMClient.getService(MsgService.class).clearChattingHistory(recent.getContactId(), recent.getSessionType());
        adapter.remove(position);
        recyclerView.post(() -> refreshMessages(true));
    }

    /**
     * Asks the server to delete the roaming copy of the recent contact; the result is reported
     * only by toast, and an exception is ignored.
     */
    private void deleteServerSideItem(RecentContact recent) {
        NIMClient.getService(MsgService.class)
                .deleteRoamingRecentContact(recent.getContactId(), recent.getSessionType())
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        ToastHelper.showToast(getContext(), "delete success");
                    }

                    @Override
                    public void onFailed(int code) {
                        ToastHelper.showToast(getContext(), "delete failed, code:" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
    }

    /**
     * Posting to recyclerView runs the query on the UI thread; with delay true it waits 250 ms,
     * otherwise 0 ms.
     */
    private void requestMessages(boolean delay) {
        if (msgLoaded) {
            return;
        }
        recyclerView.postDelayed(() -> {
            queryMsgList();
        }, delay ? 250 : 0);
    }

    private void queryMsgList() {
        if (msgLoaded) {
            return;
        }
        NIMClient.getService(MsgService.class)
                .queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {

                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable e) {
                        // On a failure code, a null list or an empty list, only the empty view is
                        // shown; msgLoaded stays false, so a later requestMessages call can query
                        // again.
                        if (code != 200 || recents == null || recents.size() <= 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(emptyView, View.VISIBLE);
                            return;
                        }
                        emptyView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(emptyView, View.GONE);
                        loadedRecents = recents;
                        msgLoaded = true;
                        onRecentContactsLoaded();
                    }
                });
    }

    /**
     * Rebuilds items from loadedRecents. For each contact it looks up the last message by its uuid
     * and reads messageModule from the remote extension. Contacts with no such message or no
     * messageModule are dropped.
     */
    private void onRecentContactsLoaded() {
        items.clear();
        if (loadedRecents != null) {
            for (RecentContact newRecent : loadedRecents) {
                String recentMessageId = newRecent.getRecentMessageId();
                List<String> uuids = new ArrayList<>();
                uuids.add(recentMessageId);
                List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (msgs != null && !msgs.isEmpty()) {
                    IMMessage message = msgs.get(0);
                    Map<String, Object> remoteExtension = message.getRemoteExtension();
                    if (remoteExtension != null && !remoteExtension.isEmpty() && remoteExtension.containsKey("messageModule")) {
                        String messageModule = remoteExtension.get("messageModule").toString();
                        // Customer-service chats are skipped for every type.
                        if ("CustomerToUser".equals(messageModule) || "UserToCustomer".equals(messageModule)) {
                            //客服的聊天列表不拿
                        } else if (type == 0) {
                            //营养师 追加我的服务列表
                            if ("DietitianToUser".equals(messageModule) && message.getFromAccount().equals(newRecent.getContactId())) {
                                items.add(newRecent);
                            } else if ("UserToDietitian".equals(messageModule) && message.getFromAccount().equals(userId)) {
                                items.add(newRecent);
                            } else if ("HousekeeperToUser".equals(messageModule) && message.getFromAccount().equals(newRecent.getContactId())) {
                                items.add(newRecent);
                            } else if ("UserToHousekeeper".equals(messageModule) && message.getFromAccount().equals(userId)) {
                                items.add(newRecent);
                            }
                        } else if (type == 1) {
                            //营养师 追加我的用户列表
                            if ("DietitianToUser".equals(messageModule) && message.getFromAccount().equals(userId)
                                    || "UserToDietitian".equals(messageModule) && message.getFromAccount().equals(newRecent.getContactId())) {
                                items.add(newRecent);
                            }
                        } else if (type == 2) {
                            //管家 追加我的用户列表
                            if ("HousekeeperToUser".equals(messageModule) && message.getFromAccount().equals(userId)
                                    || "UserToHousekeeper".equals(messageModule) && message.getFromAccount().equals(newRecent.getContactId())) {
                                items.add(newRecent);
                            }
                        }
                    }
                }
            }
        }
        // Called even when no contact passed, so the empty view is updated by item count.
        refreshMessages(true);
    }

    /**
     * Shows the empty view when items is empty, sorts items with comp and rebinds the adapter;
     * unreadChanged only controls the loop over unread counts.
     */
    private void refreshMessages(boolean unreadChanged) {
        int visibility = items.size() > 0 ? View.GONE : View.VISIBLE;
        emptyView.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(emptyView, visibility);
        sortRecentContacts(items);
        adapter.setNewData(items);

        if (unreadChanged) {
            for (RecentContact r : items) {
                r.getUnreadCount();
            }
        }
    }

    /**
     * Returns early on an empty list; otherwise it sorts in place, so the adapter's list is
     * reordered directly.
     */
    private void sortRecentContacts(List<RecentContact> list) {
        if (list.size() == 0) {
            return;
        }
        Collections.sort(list, comp);
    }


    /*----------------- notification -------------------*/

    private void registerObservers(boolean register) {
        // The same observer instances are passed with register true here and false in onDestroy,
        // so unregistering removes exactly what was added.
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeRecentContact(messageObserver, register);
        service.observeMsgStatus(statusObserver, register);
        service.observeRecentContactDeleted(deleteObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(friendDataChangedObserver, register);

        if (register) {
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }
    }

    /**
     * Receives batches of created or updated recent contacts and merges them into items.
     */
    Observer<List<RecentContact>> messageObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            onRecentContactChanged(recentContacts);
        }
    };

    /**
     * 监听消息发送状态
     */
    Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // Matches the message to the row whose recent message uuid equals the message's uuid;
            // a message that is not any row's latest message changes nothing.
            int index = getItemIndex(message.getUuid());
            if (index >= 0 && index < items.size()) {
                RecentContact item = items.get(index);
                item.setMsgStatus(message.getStatus());
                adapter.notifyItemChanged(index);
            }
        }
    };

    /**
     * 监听最近联系人删除事件
     */
    Observer<RecentContact> deleteObserver = new Observer<RecentContact>() {
        // A null argument clears the whole list; otherwise the first row with the same contact id
        // and session type is removed.
        @Override
        public void onEvent(RecentContact recentContact) {
            if (recentContact != null) {
                for (RecentContact item : items) {
                    if (TextUtils.equals(item.getContactId(), recentContact.getContactId())
                            && item.getSessionType() == recentContact.getSessionType()) {
                        items.remove(item);
                        refreshMessages(true);
                        // Stopping right after the removal keeps the for-each loop from advancing
                        // over a list it has just changed.
                        break;
                    }
                }
            } else {
                items.clear();
                refreshMessages(true);
            }
        }
    };

    /**
     * For each changed contact, it drops any existing row with the same contact id and session
     * type, then re-adds the contact only if its latest message passes the type filter. This lets
     * a chat whose last message no longer qualifies leave the list.
     */
    private void onRecentContactChanged(List<RecentContact> recentContacts) {
        int index;
        for (RecentContact r : recentContacts) {
            index = -1;
            for (int i = 0; i < items.size(); i++) {
                if (r.getContactId().equals(items.get(i).getContactId())
                        && r.getSessionType() == (items.get(i).getSessionType())) {
                    index = i;
                    break;
                }
            }

            if (index >= 0) {
                items.remove(index);
            }

            // Added back only as onRecentContactsLoaded adds it: a chat of this type's modules, by its last message
            List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(Collections.singletonList(r.getRecentMessageId()));
            Map<String, Object> remoteExtension = msgs == null || msgs.isEmpty() ? null : msgs.get(0).getRemoteExtension();
            // A contact whose latest message is missing or has no messageModule stays removed.
            if (remoteExtension == null || !remoteExtension.containsKey("messageModule")) continue;
            String messageModule = remoteExtension.get("messageModule").toString();
            boolean mine = msgs.get(0).getFromAccount().equals(userId);
            boolean theirs = msgs.get(0).getFromAccount().equals(r.getContactId());
            // "theirs" means the contact sent it and "mine" means userId did. For example, with
            // type 2 and a HousekeeperToUser message sent by userId, the contact is added back.
            if (type == 0 && (("DietitianToUser".equals(messageModule) || "HousekeeperToUser".equals(messageModule)) && theirs
                    || ("UserToDietitian".equals(messageModule) || "UserToHousekeeper".equals(messageModule)) && mine)
                    || type == 1 && ("DietitianToUser".equals(messageModule) && mine || "UserToDietitian".equals(messageModule) && theirs)
                    || type == 2 && ("HousekeeperToUser".equals(messageModule) && mine || "UserToHousekeeper".equals(messageModule) && theirs)) {
                items.add(r);
            }
        }
        refreshMessages(true);
    }


    /**
     * Linear search by recent message uuid; returns -1 when no row matches, and statusObserver
     * range-checks the result.
     */
    private int getItemIndex(String uuid) {
        for (int i = 0; i < items.size(); i++) {
            RecentContact item = items.get(i);
            if (TextUtils.equals(item.getRecentMessageId(), uuid)) {
                return i;
            }
        }

        return -1;
    }


    /**
     * Friend and blacklist changes do not change which chats qualify; each one only re-sorts and
     * rebinds items.
     */
    ContactChangedObserver friendDataChangedObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            refreshMessages(false);
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            refreshMessages(false);
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            refreshMessages(false);
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            refreshMessages(false);
        }
    };

    private void registerUserInfoObserver() {
        // Created once and reused, so unregisterUserInfoObserver passes the same instance that was
        // registered.
        if (userInfoObserver == null) {
            userInfoObserver = new UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                    refreshMessages(false);
                }
            };
        }
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, true);
    }

    private void unregisterUserInfoObserver() {
        // Skipped when no observer was ever created, as in a fragment destroyed before its view
        // was built.
        if (userInfoObserver != null) {
            NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes both registrations from onInit, so the SDK and UI kit stop calling observers that
        // touch this fragment's views and list.
        registerObservers(false);
        registerOnlineStateChangeListener(false);
    }


}
