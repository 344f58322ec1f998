/*
 * Lets the user pick goods on a React Native page and sends each item as a custom goods-card
 * message. onClick opens SituationPickScreen for request 10 with pageType set to goods.
 * onActivityResult reads the list under the current key of the dataNative bundle and converts each
 * entry into a GoodsModel, with prices turned into two-decimal strings. sendGoods then wraps each
 * model in a GoodsAttachment for the current account and session type. Every entry is converted
 * before the first message goes out.
 */
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.valdaren.module_chat.R;
import com.valdaren.module_chat.extensions.GoodsAttachment;
import com.valdaren.module_chat.model.GoodsModel;
import com.valdaren.module_ui.utils.RNUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 插入商品的Action
 */

public class InsertGoodsAction extends BaseAction{

    public InsertGoodsAction() {
        super(R.drawable.nim_message_plus_insert_goods_selector, R.string.input_panel_insert_goods);
    }

    @Override
    public void onClick() {
        Bundle mbundle = new Bundle();
        mbundle.putString("pageType", "goods");
        RNUtil.openRNPageForResult(getActivity(), "SituationPickScreen", mbundle , makeRequestCode(10));
        getContainer().proxy.shouldCollapseInputPanel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 10 is handled; anything else is ignored.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            try {
                ArrayList<GoodsModel> sendGoodsList = new ArrayList<GoodsModel>();
                Bundle mBundle = data.getBundleExtra("dataNative");
                // Unlike the course and food actions, the goods list is stored under current
                // rather than data; a missing list sends nothing.
                if (mBundle != null && mBundle.getSerializable("current") != null){
                    ArrayList goodsList = (ArrayList) mBundle.getSerializable("current");
                    if(goodsList != null) {
                        for (Object grade : goodsList) {
                            Bundle goodsMap = (Bundle) grade;
                            GoodsModel mGoodsModel = new GoodsModel();
                            mGoodsModel.setGoods_name(goodsMap.getString("productName", "")) ;
                            // Prices are divided by 100 and formatted with two decimals, so 1999
                            // becomes "19.99" and 500 becomes "5.00".
                            double originalPrice = goodsMap.getDouble("originalPrice", 0);
                            double salePrice = goodsMap.getDouble("salePrice", 0);
                            DecimalFormat df = new DecimalFormat("0.00");
                            // A zero or missing price leaves that field unset on the model instead
                            // of storing "0.00".
                            if (originalPrice != 0) mGoodsModel.setGoods_original_price(df.format(originalPrice/100));
                            if (salePrice != 0) mGoodsModel.setGoods_current_price(df.format(salePrice/100));
                            // mainPic has no default here, so a missing key leaves the image as
                            // null rather than empty.
                            mGoodsModel.setGoods_img(goodsMap.getString("mainPic"));
                            // The id is rounded from a double, so 15.0 gives "15" and a missing
                            // kid gives "0".
                            mGoodsModel.setGoods_kid(String.valueOf(Math.round(goodsMap.getDouble("kid",0))));
                            sendGoodsList.add(mGoodsModel);
                        }
                        sendGoods(sendGoodsList) ;
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 遍历发送商品卡片
     */
    private void sendGoods(ArrayList<GoodsModel> goodsModelList ){
        // A non-Bundle element earlier makes the whole batch fail in the catch, so this loop runs
        // only when every entry converted.
        for (GoodsModel mGoodsModel : goodsModelList ){
            GoodsAttachment mGoodsAttachment = new GoodsAttachment() ;
            mGoodsAttachment.setMGoodsModel(mGoodsModel);
            IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), mGoodsAttachment);
            sendMessage(message);
        }
    }

}
