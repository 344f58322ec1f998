// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.api.model.session.SessionCustomization.
package com.netease.nim.uikit.api.model.session;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.io.Serializable;
import java.util.ArrayList;

/** What a session screen adds to the defaults: more "+" actions, a background, stickers. */
public class SessionCustomization implements Serializable {
    public ArrayList<BaseAction> actions;
    public String backgroundUri;
    public int backgroundColor;
    public boolean withSticker;

    /** Results of the session screen, for subclasses that started activities. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /** The attachment a picked sticker is sent as; null means stickers are not sent. */
    public MsgAttachment createStickerAttachment(String category, String item) {
        return null;
    }
}
