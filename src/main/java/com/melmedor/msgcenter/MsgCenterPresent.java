/*
 * Gives the message-center list fixed in-memory data through the adapter passed to it: initData
 * replaces the list with the system, comment and service rows, and loadMore appends ten ordinary
 * rows of type 0 and then tells the adapter no more pages follow.
 */
package com.melmedor.msgcenter;

import java.util.ArrayList;
import java.util.List;

public class MsgCenterPresent {
    private MsgCenterAdapter adapter;
    public MsgCenterPresent(MsgCenterAdapter adapter) {
        this.adapter = adapter;
    }

    public void initData() {
        List<MsgItemInfo> newData = new ArrayList<>();
        newData.add(new MsgItemInfo(MsgCenterAdapter.MSG_TYPE_SYS,"系统通知"));
        newData.add(new MsgItemInfo(MsgCenterAdapter.MSG_TYPE_COMMENT,"评论、回复和赞"));
        newData.add(new MsgItemInfo(MsgCenterAdapter.MSG_TYPE_SERVICE,"客服"));

        adapter.setNewData(newData);
    }

    public void loadMore(){
        List<MsgItemInfo> newData = new ArrayList<>();
        newData.add(new MsgItemInfo(0,"张三"));
        newData.add(new MsgItemInfo(0,"张三"));
        newData.add(new MsgItemInfo(0,"张三"));
        newData.add(new MsgItemInfo(0,"张三"));
        newData.add(new MsgItemInfo(0,"张三"));
        newData.add(new MsgItemInfo(0,"张三"));
        newData.add(new MsgItemInfo(0,"张三"));
        newData.add(new MsgItemInfo(0,"张三"));
        newData.add(new MsgItemInfo(0,"张三"));
        newData.add(new MsgItemInfo(0,"张三"));
        adapter.addData(newData);
        // Marks loading as ended, so after this single append the adapter stops asking for more
        // and loadMore is not called again by scrolling.
        adapter.loadMoreEnd();
    }
}
