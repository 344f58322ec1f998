/*
 * Builds OrderApiServer clients, one interface per method. Each method fetches the RetrofitManage
 * instance and hands the interface's class token to createService, so the token fixes the returned
 * type. The object holds no fields, so calls share no state here and may come in any order.
 * Related names are split across several interfaces (refund, invoice, medical appointment, virtual
 * commodity). A caller that needs, for example, both RefundOrdersServer and
 * RefundOrderStatuSTrailsServer must request two clients.
 */
package com.valdaren.api.provider

import com.valdaren.api.apiserver.OrderApiServer
import com.valdaren.network.http.retrofit.RetrofitManage

/**
 *   order服务调用工具类
 */
object ProvideOrderApiServer{

    /**
     * HomeEconomicOrdersServer is one of several order interfaces kept apart from the plain
     * OrdersServer near the end of this object.
     */
    fun provideHomeEconomicOrdersServer(): OrderApiServer.HomeEconomicOrdersServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.HomeEconomicOrdersServer::class.java)
    }

    fun provideExcelImportsServer(): OrderApiServer.ExcelImportsServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.ExcelImportsServer::class.java)
    }

    /**
     * MedicalAppointmentOrderMessageLogsServer and MedicalAppointmentOrdersServer below are
     * separate types. Each call builds only the one it names.
     */
    fun provideMedicalAppointmentOrderMessageLogsServer(): OrderApiServer.MedicalAppointmentOrderMessageLogsServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.MedicalAppointmentOrderMessageLogsServer::class.java)
    }

    fun provideMedicalAppointmentOrdersServer(): OrderApiServer.MedicalAppointmentOrdersServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.MedicalAppointmentOrdersServer::class.java)
    }

    /**
     * Four interfaces here have invoice in their names: OrderInvoIcesServer, MyInvoIcesServer,
     * InvoiceDetailsServer and InvoiceProductDetailsServer. The mixed capitals in the first two
     * must match the nested types exactly.
     */
    fun provideOrderInvoIcesServer(): OrderApiServer.OrderInvoIcesServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.OrderInvoIcesServer::class.java)
    }

    fun provideOfflineServerServer(): OrderApiServer.OfflineServerServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.OfflineServerServer::class.java)
    }

    fun provideMyInvoIcesServer(): OrderApiServer.MyInvoIcesServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.MyInvoIcesServer::class.java)
    }

    /**
     * RefundExprEsssServer, RefundOrdersServer and RefundOrderStatuSTrailsServer are three
     * separate clients. OrderExprEssServer further down is a different type again.
     */
    fun provideRefundExprEsssServer(): OrderApiServer.RefundExprEsssServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.RefundExprEsssServer::class.java)
    }

    fun provideCartServer(): OrderApiServer.CartServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.CartServer::class.java)
    }

    fun provideVipTroughTrainOrderServer(): OrderApiServer.VipTroughTrainOrderServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.VipTroughTrainOrderServer::class.java)
    }

    fun provideQuestionnaireOrdersServer(): OrderApiServer.QuestionnaireOrdersServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.QuestionnaireOrdersServer::class.java)
    }

    fun provideExaminerInfosServer(): OrderApiServer.ExaminerInfosServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.ExaminerInfosServer::class.java)
    }

    fun provideMgrServer(): OrderApiServer.MgrServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.MgrServer::class.java)
    }

    fun provideOrderReceivingAddresssServer(): OrderApiServer.OrderReceivingAddresssServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.OrderReceivingAddresssServer::class.java)
    }

    fun provideInvoiceDetailsServer(): OrderApiServer.InvoiceDetailsServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.InvoiceDetailsServer::class.java)
    }

    /**
     * VirtualCommodityOrderDetailsServer and VirtualCommodityOrdersServer are each requested from
     * RetrofitManage on their own.
     */
    fun provideVirtualCommodityOrderDetailsServer(): OrderApiServer.VirtualCommodityOrderDetailsServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.VirtualCommodityOrderDetailsServer::class.java)
    }

    fun provideVirtualCommodityOrdersServer(): OrderApiServer.VirtualCommodityOrdersServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.VirtualCommodityOrdersServer::class.java)
    }

    fun provideOrderExprEssServer(): OrderApiServer.OrderExprEssServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.OrderExprEssServer::class.java)
    }

    fun provideOneoneServer(): OrderApiServer.OneoneServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.OneoneServer::class.java)
    }

    /**
     * This has the same name as the mall and nutrition Excel export methods, but it returns
     * OrderApiServer.ExcelExportsServer.
     */
    fun provideExcelExportsServer(): OrderApiServer.ExcelExportsServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.ExcelExportsServer::class.java)
    }

    fun provideRefundOrdersServer(): OrderApiServer.RefundOrdersServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.RefundOrdersServer::class.java)
    }

    fun provideShellRechaRgeOrdersServer(): OrderApiServer.ShellRechaRgeOrdersServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.ShellRechaRgeOrdersServer::class.java)
    }

    fun provideExpertAppointmentOrdersServer(): OrderApiServer.ExpertAppointmentOrdersServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.ExpertAppointmentOrdersServer::class.java)
    }

    fun providePlanorderServer(): OrderApiServer.PlanorderServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.PlanorderServer::class.java)
    }

    fun provideRefundOrderStatuSTrailsServer(): OrderApiServer.RefundOrderStatuSTrailsServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.RefundOrderStatuSTrailsServer::class.java)
    }

    fun provideOrdersServer(): OrderApiServer.OrdersServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.OrdersServer::class.java)
    }

    /**
     * Returns the order HealthsServer, one of four methods with this name across the provider
     * objects, each with a different return type.
     */
    fun provideHealthsServer(): OrderApiServer.HealthsServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.HealthsServer::class.java)
    }

    fun provideInvoiceProductDetailsServer(): OrderApiServer.InvoiceProductDetailsServer {
        return RetrofitManage.getInstance().createService(OrderApiServer.InvoiceProductDetailsServer::class.java)
    }

}
