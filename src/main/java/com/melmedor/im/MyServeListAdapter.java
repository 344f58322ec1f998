package com.melmedor.im;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.melmedor.R;
import com.valdaren.database.DAOManager;
import com.valdaren.module_chat.extensions.CaseAttachment;
import com.valdaren.module_chat.extensions.CourseAttachment;
import com.valdaren.module_chat.extensions.CustomTipsAttachment;
import com.valdaren.module_chat.extensions.DailyDietAttachment;
import com.valdaren.module_chat.extensions.FoodAttachment;
import com.valdaren.module_chat.extensions.GoodsAttachment;
import com.valdaren.module_chat.extensions.ReportAttachment;
import com.valdaren.module_chat.extensions.ShareReportAttachment;
import com.valdaren.module_chat.model.TipModel;

import java.util.ArrayList;
import java.util.List;

public class MyServeListAdapter extends BaseQuickAdapter<RecentContact, MyServeListAdapter.FirstPageItemHolder> {

    private String myUserId = "";

    {
        myUserId = String.valueOf(DAOManager.getInstance().getLoginServ().getLoginUserInfo().getUserId());
    }

    public MyServeListAdapter() {
        super(R.layout.adapter_msg_list_item2);
    }

    class FirstPageItemHolder extends BaseViewHolder {
        SimpleDraweeView photo;

        TextView name;

        TextView msg;

        TextView time;

        TextView unread;


        public FirstPageItemHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.photo_view);
            name = itemView.findViewById(R.id.name_view);
            msg = itemView.findViewById(R.id.text_msg_view);
            time = itemView.findViewById(R.id.text_time_view);
            unread = itemView.findViewById(R.id.unread_num_view);
        }
    }


    private void updateUserInfo(String userId, SimpleDraweeView imageView) {
        List<String> accounts = new ArrayList<String>();
        accounts.add(userId);
        NIMClient.getService(UserService.class).fetchUserInfo(accounts)
                .setCallback(new RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(List<NimUserInfo> param) {
                        if (param == null || param.isEmpty()) {
                            imageView.setImageResource(R.mipmap.head_login_full);
                            return;
                        }
                        updatePortrait(imageView, param.get(0).getAvatar());
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
    }

    private void updatePortrait(SimpleDraweeView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.head_login_full);
        } else {
            imageView.setImageURI(Uri.parse(url));
        }
    }

    @Override
    protected void convert(FirstPageItemHolder holder, RecentContact item) {

        String account = item.getFromAccount();
        if (account == null) {
            account = "";
        }

        String contactId = item.getContactId();

        if (account.equals(myUserId))
            account = contactId;


        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
        if (userInfo != null) {
            updatePortrait(holder.photo, userInfo.getAvatar());
        } else {
            updateUserInfo(account, holder.photo);
            holder.photo.setImageResource(R.mipmap.head_login_full);
        }

        holder.name.setText(UserInfoHelper.getUserTitleName(account, item.getSessionType()));

        // 获取最新消息
        switch (item.getMsgType()) {
            case text:
                holder.msg.setText(item.getContent());
                break;
            case image:
                holder.msg.setText("[图片]");
                break;
            case audio:
                holder.msg.setText("[语音]");
                break;
            case video:
                holder.msg.setText("[视频]");
                break;
            case custom:
                holder.msg.setText(getMsgHint(item));
                break;
            default:
                holder.msg.setText("[自定义消息]");
                break;
        }

        //获取消息时间
        holder.time.setText(TimeUtil.getTimeShowString(item.getTime(), false));

        // 获取未读数
        if (item.getUnreadCount() > 0) {
            holder.unread.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.unread, View.VISIBLE);
            int unreadCount = item.getUnreadCount();
            String count = unreadCount > 99 ? "99" : String.valueOf(unreadCount);
            holder.unread.setText(count);
        } else {
            holder.unread.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.unread, View.GONE);
        }
    }

    private String getMsgHint(RecentContact item) {
        MsgAttachment messageAttachment = item.getAttachment();
        String myAccount = item.getFromAccount();
        String myAccountNick = item.getFromNick();
        List<String> uuids = new ArrayList<>();
        uuids.add(item.getRecentMessageId());
        List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
        NimUserInfo userInfo = null;
        if (msgs != null && msgs.size() > 0) {
            IMMessage message = msgs.get(0);
            userInfo = NIMClient.getService(UserService.class).getUserInfo(message.getSessionId());
        }
        String content = "";
        boolean isMyMessage = myAccount.equals(DAOManager.getInstance().getLoginServ().getLoginAuthInfo().getUserId().toString());
        if (messageAttachment instanceof DailyDietAttachment) {
            content = (isMyMessage ? "您" : myAccountNick) + "提交了一份膳食记录";

        } else if (messageAttachment instanceof ReportAttachment || messageAttachment instanceof ShareReportAttachment) {
            content = "[测评]";

        } else if (messageAttachment instanceof CustomTipsAttachment) {
            TipModel tipModel = ((CustomTipsAttachment) messageAttachment).getMTipModel();
            if (tipModel != null && userInfo != null) {
                String contentType = tipModel.getContentType();
                if (contentType != null && contentType.equals("1")) {
                    content = (isMyMessage ? ("您邀请"+userInfo.getName()) : (myAccountNick + "邀请您")) + "提交一份膳食记录";

                } else if (contentType != null && contentType.equals("2")) {
                    content = (isMyMessage ? ("您邀请"+userInfo.getName()) : (myAccountNick + "邀请您")) + "提交一份测评报告";

                }
            }

        } else if (messageAttachment instanceof CaseAttachment) {
            content = "[病症情况描述]";

        } else if (messageAttachment instanceof CourseAttachment) {
            content = "[课程链接]";

        } else if (messageAttachment instanceof GoodsAttachment) {
            content = "[商品链接]";

        } else if (messageAttachment instanceof FoodAttachment) {
            content = "[配餐链接]";

        }

        return content;
    }

}
