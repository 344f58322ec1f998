// Stub: replaces the NetEase NIM SDK's internal attachment building (used by the message builders).
package com.netease.nimlib.sdk.impl;

import android.graphics.BitmapFactory;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;

import java.io.File;

public class Attachments {
    public static ImageAttachment image(File file, String displayName) {
        ImageAttachment attachment = new ImageAttachment();
        file(attachment, file, displayName);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        attachment.setWidth(Math.max(options.outWidth, 0));
        attachment.setHeight(Math.max(options.outHeight, 0));
        return attachment;
    }

    public static AudioAttachment audio(File file, long duration) {
        AudioAttachment attachment = new AudioAttachment();
        file(attachment, file, file.getName());
        attachment.setDuration(duration);
        return attachment;
    }

    public static void file(FileAttachment attachment, File file, String displayName) {
        attachment.setPath(file.getPath());
        attachment.setSize(file.length());
        attachment.setDisplayName(displayName);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        attachment.setExtension(dot >= 0 ? name.substring(dot + 1) : "");
    }

}
