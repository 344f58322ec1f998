/*
 * Base class for a button in the input panel's extra-actions grid. It holds the icon and title
 * resources, a Container set after construction, and a slot index used to tag request codes.
 * Subclasses start their work in onClick, send messages through the container's proxy, and get
 * results in onActivityResult.
 */
package com.bravavel.module_imui.message.actions;

import android.app.Activity;
import android.content.Intent;

import com.bravavel.module_imui.message.Container;
import com.valdaren.im.db.datatable.IMMessage;

import java.io.Serializable;

/**
 * 输入面板"更多"里的一个功能按钮
 */
public abstract class BaseAction implements Serializable {

    private int iconResId;

    private int titleId;

    /**
     * Both index and container are transient, so they are not serialized and must be set again on
     * a restored action.
     */
    private transient int index;

    // Container持有activity　防止内存泄露
    private transient Container container;

    /**
     * @param iconResId 图标 res id
     * @param titleId   图标标题的string res id
     */
    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    /**
     * Requires setContainer first, because container is null until then.
     */
    public Activity getActivity() {
        return container.activity;
    }

    public String getAccount() {
        return container.account;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    public Container getContainer() {
        return container;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public abstract void onClick();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // default: empty
    }

    protected void sendMessage(IMMessage message) {
        container.proxy.sendMessage(message);
    }

    /**
     * 请求码：第 8~15 位为 index + 1，低 8 位为 requestCode，MessageInputPanel 按此分发结果
     */
    protected int makeRequestCode(int requestCode) {
        // Codes outside 0 to 255 are rejected. For example, index 2 and code 4 give (3 << 8) + 4 =
        // 772.
        if ((requestCode & 0xffffff00) != 0) {
            throw new IllegalArgumentException("Can only use lower 8 bits for requestCode");
        }
        return ((index + 1) << 8) + (requestCode & 0xff);
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
