/*
 * Lets the user share their reports into the chat. onClick opens MyReportsScreen for request 12
 * and passes three arguments: chat as the origin, a roleType taken from the counselling user mode,
 * and the peer's numeric id. onActivityResult converts the returned bundle to JSON with a Gson
 * that unwraps React Native JavaOnlyMap and JavaOnlyArray values, then parses it into a
 * ReportResult. Each ShareReportModel in that result is sent as a ShareReportAttachment message
 * through the container's proxy, addressed to the container's account and session type.
 */
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.caldezo.chat.model.ReportResult;
import com.caldezo.chat.model.ShareReportModel;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.valdaren.module_chat.R;
import com.valdaren.module_chat.extensions.ShareReportAttachment;
import com.valdaren.module_chat.yyjz.CounsellingConfig;
import com.valdaren.module_chat.yyjz.UserMode;
import com.valdaren.module_ui.utils.LocalArguments;
import com.valdaren.module_ui.utils.RNUtil;

public class InsertReportAction extends BaseAction {

    public InsertReportAction() {
        super(R.drawable.nim_message_plus_insert_food_selector, R.string.input_panel_insert_report);
    }

    @Override
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "chat");

        // Dietitians get roleType 1 and housekeepers roleType 2; any other mode adds no roleType
        // at all.
        UserMode currentMode = CounsellingConfig.INSTANCE.getUserMode();
        if (currentMode == UserMode.DIETITIAN) {
            bundle.putInt("roleType", 1);
        } else if (currentMode == UserMode.HOUSEKEEPER) {
            bundle.putInt("roleType", 2);
        }
        // The container account must be a numeric string. Otherwise Long.parseLong throws
        // NumberFormatException and the reports page is never opened.
        bundle.putLong("otherUserId", Long.parseLong(getContainer().account));
        RNUtil.openRNPageForResult(getActivity(), "MyReportsScreen", bundle, makeRequestCode(12));
        getContainer().proxy.shouldCollapseInputPanel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 12 is handled.
        if (requestCode == 12 & resultCode == Activity.RESULT_OK) {
            try {
                Bundle bundle = data.getBundleExtra("dataNative");
                // toHashMap is shallow, so nested maps and arrays are unwrapped as they are written.
                Gson mGson = new GsonBuilder()
                        .registerTypeAdapter(JavaOnlyMap.class, (JsonSerializer<JavaOnlyMap>) (src, type, context) -> context.serialize(src.toHashMap()))
                        .registerTypeAdapter(JavaOnlyArray.class, (JsonSerializer<JavaOnlyArray>) (src, type, context) -> context.serialize(src.toArrayList()))
                        .create();
                // The returned bundle is turned into a map, written out as JSON and parsed by
                // Gson. Any failure lands in the catch and nothing is sent.
                ReportResult result = mGson.fromJson(mGson.toJson(LocalArguments.fromBundle(bundle).toHashMap()), new TypeToken<ReportResult>() {
                }.getType());

                // A result without a data list sends nothing; otherwise one message goes out per
                // report, in list order.
                if (result != null && result.getData() != null) {
                    for (ShareReportModel mReportModel : result.getData()) {
                        ShareReportAttachment mReportAttachment = new ShareReportAttachment();
                        mReportAttachment.setMReportModel(mReportModel);
                        // Account and session type are read straight from the container fields
                        // here.
                        IMMessage message = MessageBuilder.createCustomMessage(getContainer().account, getContainer().sessionType, mReportAttachment);
                        getContainer().proxy.sendMessage(message);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
