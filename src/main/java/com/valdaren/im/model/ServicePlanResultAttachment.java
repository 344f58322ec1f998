/*
 * Service plan result card message: the constructor registers TYPE_SERVICE_PLAN_RESULT, code 24,
 * and the payload is a ServicePlanResultModel holding one long kid, read by parseData with gson
 * and returned by packData.
 */
package com.valdaren.im.model;

import java.io.Serializable;

/**
 * 服务计划结果卡片消息
 */
public class ServicePlanResultAttachment extends CustomAttachment<ServicePlanResultAttachment.ServicePlanResultModel> {

    private ServicePlanResultModel servicePlanResultModel;

    public ServicePlanResultAttachment() {
        super(CustomMessageType.TYPE_SERVICE_PLAN_RESULT);
    }

    public ServicePlanResultModel getServicePlanResultModel() {
        return servicePlanResultModel;
    }

    public void setServicePlanResultModel(ServicePlanResultModel servicePlanResultModel) {
        this.servicePlanResultModel = servicePlanResultModel;
    }

    @Override
    protected void parseData(String data) {
        // Replaces any held model; a data object without a kid key leaves kid at 0.
        servicePlanResultModel = gson.fromJson(data, ServicePlanResultModel.class);
    }

    @Override
    protected ServicePlanResultModel packData() {
        return servicePlanResultModel;
    }

    /**
     * Same shape as ServicePlanModel but a separate class, tied to its own type code.
     */
    public static class ServicePlanResultModel implements Serializable {

        private long kid;

        public ServicePlanResultModel(long kid) {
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
