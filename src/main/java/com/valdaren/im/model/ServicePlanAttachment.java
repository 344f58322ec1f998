/*
 * Service plan card message: the constructor registers TYPE_SERVICE_PLAN, code 21, and the payload
 * is a ServicePlanModel holding one long kid, converted with gson in parseData and returned as
 * held by packData.
 */
package com.valdaren.im.model;

import java.io.Serializable;

/**
 * 服务计划卡片消息
 */
public class ServicePlanAttachment extends CustomAttachment<ServicePlanAttachment.ServicePlanModel> {

    private ServicePlanModel servicePlanModel;

    public ServicePlanAttachment() {
        super(CustomMessageType.TYPE_SERVICE_PLAN);
    }

    public ServicePlanModel getServicePlanModel() {
        return servicePlanModel;
    }

    public void setServicePlanModel(ServicePlanModel servicePlanModel) {
        this.servicePlanModel = servicePlanModel;
    }

    @Override
    protected void parseData(String data) {
        // Replaces any held model; a data object without a kid key leaves kid at 0.
        servicePlanModel = gson.fromJson(data, ServicePlanModel.class);
    }

    @Override
    protected ServicePlanModel packData() {
        return servicePlanModel;
    }

    public static class ServicePlanModel implements Serializable {

        private long kid;

        public ServicePlanModel(long kid) {
            this.kid = kid;
        }

        public long getKid() {
            return kid;
        }

        public void setKid(long kid) {
            this.kid = kid;
        }
    }
}
