/*
 * New-demand card message: the constructor registers TYPE_NEW_DEMAND, code 25, and the payload is
 * one NewDemandModel of two long values, converted with gson in parseData and handed back
 * unchanged by packData.
 */
package com.valdaren.im.model;

import java.io.Serializable;

/**
 * 新需求卡片消息
 */
public class NewDemandAttachment extends CustomAttachment<NewDemandAttachment.NewDemandModel> {

    private NewDemandModel newDemandModel;

    public NewDemandAttachment() {
        super(CustomMessageType.TYPE_NEW_DEMAND);
    }

    public NewDemandModel getNewDemandModel() {
        return newDemandModel;
    }

    public void setNewDemandModel(NewDemandModel newDemandModel) {
        this.newDemandModel = newDemandModel;
    }

    @Override
    protected void parseData(String data) {
        // Replaces any held model; gson matches JSON keys to the field names needOrderKid and
        // needLogKid, and a missing key leaves that field 0.
        newDemandModel = gson.fromJson(data, NewDemandModel.class);
    }

    @Override
    protected NewDemandModel packData() {
        return newDemandModel;
    }

    /**
     * Serializable because it is held by an attachment, and MsgAttachment extends Serializable.
     */
    public static class NewDemandModel implements Serializable {

        private long needOrderKid;

        private long needLogKid;

        public NewDemandModel(long needOrderKid, long needLogKid) {
            this.needOrderKid = needOrderKid;
            this.needLogKid = needLogKid;
        }

        public long getNeedOrderKid() {
            return needOrderKid;
        }

        public void setNeedOrderKid(long needOrderKid) {
            this.needOrderKid = needOrderKid;
        }

        public long getNeedLogKid() {
            return needLogKid;
        }

        public void setNeedLogKid(long needLogKid) {
            this.needLogKid = needLogKid;
        }
    }
}
