/*
 * Service-completed card message: the constructor registers TYPE_SERVICE_COMPLETED, code 26, and
 * the payload is a ServiceCompleteModel of a long kid and a mainPic string. parseData reads it
 * with gson and packData returns it; CustomAttachParser builds this class for code 26.
 */
package com.valdaren.im.model;

import java.io.Serializable;

/**
 * 服务状态卡片消息
 */
public class ServiceStateAttachment extends CustomAttachment<ServiceStateAttachment.ServiceCompleteModel> {

    private ServiceCompleteModel serviceCompleteModel;

    public ServiceStateAttachment() {
        super(CustomMessageType.TYPE_SERVICE_COMPLETED);
    }

    public ServiceCompleteModel getServiceCompleteModel() {
        return serviceCompleteModel;
    }

    /**
     * Sets the ServiceCompleteModel that packData returns.
     */
    public void setNewDemandModel(ServiceCompleteModel serviceCompleteModel) {
        this.serviceCompleteModel = serviceCompleteModel;
    }

    @Override
    protected void parseData(String data) {
        // Replaces any held model; a missing mainPic key leaves it null and a missing kid leaves
        // it 0.
        serviceCompleteModel = gson.fromJson(data, ServiceCompleteModel.class);
    }

    @Override
    protected ServiceCompleteModel packData() {
        return serviceCompleteModel;
    }

    public static class ServiceCompleteModel implements Serializable {

        private long kid;

        private String mainPic;

        public ServiceCompleteModel(long kid, String mainPic) {
            this.kid = kid;
            this.mainPic = mainPic;
        }

        public long getKid() {
            return kid;
        }

        public void setKid(long kid) {
            this.kid = kid;
        }

        public String getMainPic() {
            return mainPic;
        }

        public void setMainPic(String mainPic) {
            this.mainPic = mainPic;
        }
    }
}
