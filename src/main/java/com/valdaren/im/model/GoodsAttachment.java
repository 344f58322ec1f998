/*
 * Goods card attachment: parseData has Gson build a GoodsModel from the data JSON, and packData
 * returns that same object. toJson therefore serializes whatever fromJson last parsed, and the
 * model is null before fromJson runs.
 */
package com.valdaren.im.model;

import java.io.Serializable;

/**
 * 商品卡片消息
 */
public class GoodsAttachment extends CustomAttachment<GoodsAttachment.GoodsModel> {

    private GoodsModel goodsModel;

    public GoodsAttachment() {
        super(CustomMessageType.TYPE_GOODS);
    }

    public GoodsModel getGoodsModel() {
        return goodsModel;
    }

    @Override
    protected void parseData(String data) {
        goodsModel = gson.fromJson(data, GoodsModel.class);
    }

    @Override
    protected GoodsModel packData() {
        return goodsModel;
    }

    /**
     * price 以分为单位
     */
    public static class GoodsModel implements Serializable {

        private Long kid;

        private String productName;

        private long price;

        private int productClass;

        private String mainPic;

        public Long getKid() {
            return kid;
        }

        public String getProductName() {
            return productName;
        }

        public long getPrice() {
            return price;
        }

        public int getProductClass() {
            return productClass;
        }

        public String getMainPic() {
            return mainPic;
        }
    }
}
