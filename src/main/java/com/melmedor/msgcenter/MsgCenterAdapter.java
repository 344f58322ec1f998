/*
 * Binds message-center rows: each MsgItemInfo sets the title text and an icon chosen by its type.
 * The three known types show a bundled drawable in a fixed ImageView and hide the drawee view; any
 * other type shows the drawee view and collapses the fixed one. MsgHolder looks up each row's
 * child views once so binding reads fields.
 */
package com.melmedor.msgcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melmedor.R;

public class MsgCenterAdapter extends BaseQuickAdapter<MsgItemInfo, MsgCenterAdapter.MsgHolder> {


    public MsgCenterAdapter() {
        // Passing null starts the adapter with no items; MsgCenterPresent supplies the rows later.
        super(R.layout.page_msg_adapter_item_info,null);
    }

    @Override
    protected void convert(MsgHolder msgHolder, MsgItemInfo msgItemInfo) {
        if(msgItemInfo.getType() == MSG_TYPE_SYS
                || msgItemInfo.getType() == MSG_TYPE_COMMENT
                || msgItemInfo.getType() == MSG_TYPE_SERVICE){
            // INVISIBLE keeps the drawee view's space in the layout, while the other branch uses
            // GONE so the fixed icon takes no space.
            msgHolder.msgIcon.setVisibility(View.INVISIBLE);
            msgHolder.msgIconFixed.setVisibility(View.VISIBLE);
            msgHolder.msgIconFixed.setImageResource(getResId(msgItemInfo.getType()));
        } else {
            // Rows are recycled, so both visibilities are set on every bind; a row reused from a
            // fixed-type item would otherwise keep its old icon state.
            msgHolder.msgIcon.setVisibility(View.VISIBLE);
            msgHolder.msgIconFixed.setVisibility(View.GONE);
        }

        msgHolder.msgTitle.setText(msgItemInfo.getTitle());
    }


    //1001 系统通知  1003 评论 1002 客服  其余是普通私信
    public static final int MSG_TYPE_SYS = 1001;
    public static final int MSG_TYPE_SERVICE = 1002;
    public static final int MSG_TYPE_COMMENT = 1003;
    /**
     * Maps 1001, 1002 and 1003 to their drawables and any other type to 0; convert calls it only
     * for those three types, so 0 never reaches setImageResource.
     */
    private int getResId(int type) {

        if(type == MSG_TYPE_SYS) {
            return R.drawable.msg_type_sys;
        } else if(type == MSG_TYPE_COMMENT) {
            return R.drawable.msg_type_comment;
        } else if(type == MSG_TYPE_SERVICE) {
            return R.drawable.msg_type_service;
        }
        return  0;

    }

    /**
     * Finds each child view by id once when the row is created, so later binds reuse the stored
     * references.
     */
    class MsgHolder extends BaseViewHolder{
        SimpleDraweeView msgIcon;
        ImageView msgIconFixed;
        TextView msgTitle;
        TextView msgBrif;
        TextView msgTime;

        public MsgHolder(@NonNull View itemView) {
            super(itemView);
            msgIcon = itemView.findViewById(R.id.msg_icon);
            msgIconFixed = itemView.findViewById(R.id.msg_icon_fixed);
            msgTitle = itemView.findViewById(R.id.msg_title);
            msgBrif = itemView.findViewById(R.id.msg_brif);
            msgTime = itemView.findViewById(R.id.msg_time);
        }
    }
}
