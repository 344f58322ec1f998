/*
 * Lets the user pick food packages on a React Native page and sends each one as a custom food-card
 * message. onClick opens SeleteFoodsPackgeScreen for request 11 with an empty argument bundle.
 * onActivityResult reads the list under dataNative/data and builds a FoodModel for each entry.
 * sendFoodPkg then wraps each model in a FoodAttachment addressed to the current account and
 * session type. All entries are mapped before any message is sent.
 */
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.valdaren.module_chat.R;
import com.valdaren.module_chat.extensions.FoodAttachment;
import com.valdaren.module_chat.model.FoodModel;
import com.valdaren.module_ui.utils.RNUtil;

import java.util.ArrayList;

/**
 * 插入食物的Action
 */

public class InsertFoodAction extends BaseAction{

    public InsertFoodAction() {
        super(R.drawable.nim_message_plus_insert_food_selector, R.string.input_panel_insert_food);
    }

    @Override
    public void onClick() {
        Bundle mbundle = new Bundle();
        RNUtil.openRNPageForResult(getActivity(), "SeleteFoodsPackgeScreen", mbundle , makeRequestCode(11));
        getContainer().proxy.shouldCollapseInputPanel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 11 is handled; other codes and cancellations do
        // nothing.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            try {
                ArrayList<FoodModel> sendFoodList = new ArrayList<FoodModel>();
                Bundle mBundle = data.getBundleExtra("dataNative");
                if (mBundle != null && mBundle.getSerializable("data") != null){
                    ArrayList foodList = (ArrayList) mBundle.getSerializable("data");
                    if(foodList != null) {
                        // A non-Bundle element throws a ClassCastException that the catch logs, so
                        // none of the batch is sent.
                        for (Object grade : foodList) {
                            Bundle foodMap = (Bundle) grade;
                            FoodModel mFoodModel = new FoodModel();
                            mFoodModel.setFood_title(foodMap.getString("titleName", ""));
                            // kid is read as a double and rounded, so 7.0 yields "7" and a missing
                            // kid yields "0"; missing strings become empty.
                            mFoodModel.setFood_kid(String.valueOf(Math.round(foodMap.getDouble("kid", 0))));
                            mFoodModel.setFood_info(foodMap.getString("description", "")) ;
                            mFoodModel.setFood_img(foodMap.getString("mainPic", ""));
                            sendFoodList.add(mFoodModel);
                        }
                        sendFoodPkg(sendFoodList) ;
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 遍历发送食物卡片
     */
    private void sendFoodPkg(ArrayList<FoodModel> foodModelArrayList ){
        // One card is sent per model, in list order; an empty list sends nothing.
        for (FoodModel mFoodModel : foodModelArrayList ){
            FoodAttachment mFoodAttachment = new FoodAttachment() ;
            mFoodAttachment.setMFoodModel(mFoodModel);
            IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), mFoodAttachment);
            sendMessage(message);
        }

    }

}
