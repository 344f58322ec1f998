/*
 * Declares the Retrofit endpoints of an order service as nested interfaces, one per resource group
 * such as cart, invoices, refunds, addresses and orders. Each method maps to a relative path under
 * order/[api_version]/, so Retrofit resolves it against the base URL. It sends its data as a
 * @QueryMap, a JSON @Body, a @Path kid or, for the import, a single multipart part. Every result
 * arrives as an RxJava Observable of BaseModel<T>, so the Retrofit instance needs an RxJava 2 call
 * adapter. The outer interface has no endpoints of its own, so each nested interface must be
 * created separately, and Retrofit fills only brace placeholders bound by @Path, not the bracketed
 * version segment.
 */
package com.valdaren.api.apiserver

import com.valdaren.api.entity.CalcExpressDTO
import com.valdaren.api.entity.CalcExpressVO
import com.valdaren.api.entity.Cart
import com.valdaren.api.entity.CartAddDTO
import com.valdaren.api.entity.CartAddOrBuyCheckDTO
import com.valdaren.api.entity.CartListVO
import com.valdaren.api.entity.CourseBuyDTO
import com.valdaren.api.entity.ExaminerInfo
import com.valdaren.api.entity.ExaminerInfoVO
import com.valdaren.api.entity.ExcelExportRecord
import com.valdaren.api.entity.ExpertAppointmentOrder
import com.valdaren.api.entity.ExpertAppointmentOrderDTO
import com.valdaren.api.entity.ExpressBackVO
import com.valdaren.api.entity.ExpressDemolitionVO
import com.valdaren.api.entity.ExpressDetailVO
import com.valdaren.api.entity.ExpressListVO
import com.valdaren.api.entity.ExpressVO
import com.valdaren.api.entity.HealthMgrOrder
import com.valdaren.api.entity.HealthMgrOrderVO
import com.valdaren.api.entity.HomeEconomicOrderVO
import com.valdaren.api.entity.InterventionPlanDTO
import com.valdaren.api.entity.InvoiceDetail
import com.valdaren.api.entity.InvoiceDetailCreateDTO
import com.valdaren.api.entity.InvoiceProductDetail
import com.valdaren.api.entity.KeyValueDTO
import com.valdaren.api.entity.KidRequest
import com.valdaren.api.entity.LecturerProfitDetailVO
import com.valdaren.api.entity.MedicalAppointmentOrderAppDetailVO
import com.valdaren.api.entity.MedicalAppointmentOrderAppVO
import com.valdaren.api.entity.MedicalAppointmentOrderChangeDTO
import com.valdaren.api.entity.MedicalAppointmentOrderDTO
import com.valdaren.api.entity.MedicalAppointmentOrderMessageLog
import com.valdaren.api.entity.MerchantAccountPeriodInvoiceVO
import com.valdaren.api.entity.MerchantAddOrderRemarkDTO
import com.valdaren.api.entity.MerchantModifyAmountDTO
import com.valdaren.api.entity.MyInvoice
import com.valdaren.api.entity.OrderDeliverDTO
import com.valdaren.api.entity.OrderDeliverDetailVO
import com.valdaren.api.entity.OrderDeliverListCountVO
import com.valdaren.api.entity.OrderDeliverListDTO
import com.valdaren.api.entity.OrderDeliverListVO
import com.valdaren.api.entity.OrderDetailAppVO
import com.valdaren.api.entity.OrderDetailMerchantVO
import com.valdaren.api.entity.OrderInvoice
import com.valdaren.api.entity.OrderInvoiceQueryDTO
import com.valdaren.api.entity.OrderListAppVO
import com.valdaren.api.entity.OrderListMerchantVO
import com.valdaren.api.entity.OrderPrePayDTO
import com.valdaren.api.entity.OrderPrintDeliverDetailVO
import com.valdaren.api.entity.OrderQueryForMerchantDTO
import com.valdaren.api.entity.OrderReceivingAddress
import com.valdaren.api.entity.OrderReceivingAddressDeleteDTO
import com.valdaren.api.entity.OrderReceivingAddressVO
import com.valdaren.api.entity.OrderSubmitConfirmVO
import com.valdaren.api.entity.OrderSubmitDTO
import com.valdaren.api.entity.OrderSubmitVO
import com.valdaren.api.entity.OutputPayVO
import com.valdaren.api.entity.PageList
import com.valdaren.api.entity.PageRequest
import com.valdaren.api.entity.PlanOneoneOrderVO
import com.valdaren.api.entity.PlanOrder
import com.valdaren.api.entity.PlanOrderDetailVO
import com.valdaren.api.entity.PlanOrderSubmitVO
import com.valdaren.api.entity.PlanSubmitDTO
import com.valdaren.api.entity.QuestionnaireBuyDTO
import com.valdaren.api.entity.QuestionnaireOrderVO
import com.valdaren.api.entity.RefundEntryVO
import com.valdaren.api.entity.RefundExpressDTO
import com.valdaren.api.entity.RefundOrderApplyDTO
import com.valdaren.api.entity.RefundOrderDetailAppVO
import com.valdaren.api.entity.RefundOrderDetailVO
import com.valdaren.api.entity.RefundOrderExamineDTO
import com.valdaren.api.entity.RefundOrderListAppVO
import com.valdaren.api.entity.RefundOrderListVO
import com.valdaren.api.entity.RefundOrderQueryDTO
import com.valdaren.api.entity.RefundOrderStatusTrail
import com.valdaren.api.entity.ShellOrderPrePayDTO
import com.valdaren.api.entity.ShellRechargeOrder
import com.valdaren.api.entity.ShellValueVO
import com.valdaren.api.entity.TableReportBuyDTO
import com.valdaren.api.entity.UpdateExpressNoDTO
import com.valdaren.api.entity.UserProfitDetailVO
import com.valdaren.api.entity.UserScoreDTO
import com.valdaren.api.entity.VIPThroughTrainOrderSubmitDTO
import com.valdaren.api.entity.VIPThroughTrainOrderVO
import com.valdaren.network.http.model.BaseModel

import io.reactivex.Observable
import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface OrderApiServer{
      /**
      * 家政订单接口
      */
      interface HomeEconomicOrdersServer {

            /**
            * 根据 kid 删除订单
            *
            */
            @GET("order/[api_version]/pt/home-economic-orders/action/deleteByKid")
            fun deleteByKid(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<Boolean>>

            /**
            * 订单详情
            *
            */
            @GET("order/[api_version]/pt/home-economic-orders/action/detail")
            fun detail(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<HomeEconomicOrderVO>>

            /**
            * APP/WEB - 管理员查看用户收益明细(月视角)
            *
            */
            @GET("order/[api_version]/pt/home-economic-orders/action/list-app")
            fun listApp(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<PageList<UserProfitDetailVO>>>

            /**
            * 营养师首页历史客户列表
            *
            */
            @GET("order/[api_version]/pt/home-economic-orders/action/list-app-user")
            fun listAppUser(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<PageList<HomeEconomicOrderVO>>>

      }


      /**
      * Excel Import Api
      */
      interface ExcelImportsServer {

            /**
            * Excel 导入
            *
            */
            @Multipart
            @POST("order/[api_version]/pt/excel-imports/action/import")
            fun import(@Part file: MultipartBody.Part): Observable<BaseModel<Boolean>>

      }


      /**
      * 医疗预约消息接口
      */
      interface MedicalAppointmentOrderMessageLogsServer {

            /**
            * 列表查询
            *
            */
            @GET("order/[api_version]/pt/medical-appointment-order-message-logs/action/list-page")
            fun listPage(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<PageList<MedicalAppointmentOrderMessageLog>>>

      }


      /**
      * MedicalAppointmentOrder Api
      */
      interface MedicalAppointmentOrdersServer {

            /**
            * 取消订单
            *
            */
            @GET("order/[api_version]/pt/medical-appointment-orders/action/cancel")
            fun cancel(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<Boolean>>

            /**
            * 订单变更
            *
            */
            @POST("order/[api_version]/pt/medical-appointment-orders/action/changes")
            fun changes(
                  @Body inner: MedicalAppointmentOrderChangeDTO
                  ): Observable<BaseModel<Boolean>>

            /**
            * 创建医疗预约订单
            *
            */
            @POST("order/[api_version]/pt/medical-appointment-orders/action/create")
            fun create(
                  @Body inner: MedicalAppointmentOrderDTO
                  ): Observable<BaseModel<Long>>

            /**
            * 根据订单主键删除订单
            *
            */
            @GET("order/[api_version]/pt/medical-appointment-orders/action/delete")
            fun delete(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<Boolean>>

            /**
            * APP 根据主键查询详情
            *
            */
            @GET("order/[api_version]/pt/medical-appointment-orders/action/detail-app")
            fun detailApp(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<MedicalAppointmentOrderAppDetailVO>>

            /**
            * APP 分页列表查询
            *
            */
            @GET("order/[api_version]/pt/medical-appointment-orders/action/list-page")
            fun listPage(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<PageList<MedicalAppointmentOrderAppVO>>>

            /**
            * 根据支付参数获取支付信息
            *
            */
            @GET("order/[api_version]/pt/medical-appointment-orders/action/pay")
            fun pay(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<OutputPayVO>>

            /**
            * 申请退款
            *
            */
            @POST("order/[api_version]/pt/medical-appointment-orders/action/refund")
            fun refund(
                  @Body inner: KidRequest<String>
                  ): Observable<BaseModel<Boolean>>

            /**
            * 显示报告单
            *
            */
            @GET("order/[api_version]/pt/medical-appointment-orders/action/show-report")
            fun showRepoRt(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<String>>

      }


      /**
      * 订单发票信息操作记录 Api
      */
      interface OrderInvoIcesServer {

            /**
            * 商户端按照类型查询列表
            *
            */
            @PUT("order/[api_version]/pt/order-invoices/action/list-merchant")
            fun listMerchant(
                  @Body inner: OrderInvoiceQueryDTO
                  ): Observable<BaseModel<PageList<OrderInvoice>>>

            /**
            * 根据订单 kid 查询发票详情
            *
            */
            @GET("order/[api_version]/pt/order-invoices/action/queryByOrderKid")
            fun queryByOrderKid(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<OrderInvoice>>

      }


      /**
      * 线下服务核销接口
      */
      interface OfflineServerServer {

            /**
            * 验证验证码
            *
            */
            @GET("order/[api_version]/pt/orders/offline-server/action/verifyCode")
            fun verifyCode(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<Boolean>>

      }


      /**
      * APP/WEB:MyInvoice Api
      */
      interface MyInvoIcesServer {

            /**
            * APP/WEB:编辑或新建抬头
            *
            */
            @POST("order/[api_version]/pt/my-invoices/action/addOrUpdate")
            fun addOrUpdate(
                  @Body inner: MyInvoice
                  ): Observable<BaseModel<MyInvoice>>

            /**
            * APP/WEB:用户的所有抬头列表
            *
            */
            @GET("order/[api_version]/pt/my-invoices/action/list-app")
            fun listApp(
                  
                  ): Observable<BaseModel<List<MyInvoice>>>

            /**
            * 用户的所有发票抬头 kid 和 title
            *
            */
            @GET("order/[api_version]/pt/my-invoices/action/list-merchant")
            fun listMerchant(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<List<MyInvoice>>>

            /**
            * APP/WEB:查询指定抬头
            *
            */
            @GET("order/[api_version]/pt/my-invoices/action/querByTitleType")
            fun querByTitleType(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<MyInvoice>>

            /**
            * APP/WEB:查询某个抬头
            *
            */
            @GET("order/[api_version]/pt/my-invoices/action/queryByType")
            fun queryByType(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<MyInvoice>>

      }


      /**
      * 退货物流接口 Api
      */
      interface RefundExprEsssServer {

            /**
            * 创建
            */
            @POST("order/[api_version]/pt/refund-expresss")
            fun post(
                  @Body inner: RefundExpressDTO
                  ): Observable<BaseModel<Boolean>>

      }


      /**
      * 购物车相关API Api
      */
      interface CartServer {

            /**
            * 加入购物车
            *
            */
            @POST("order/[api_version]/pt/cart/action/add")
            fun add(
                  @Body inner: CartAddDTO
                  ): Observable<BaseModel<Double>>

            /**
            * 加入商品列表到购物车
            *
            */
            @POST("order/[api_version]/pt/cart/action/addMulti")
            fun addMulti(
                  @Body inner: List<CartAddDTO>
                  ): Observable<BaseModel<Double>>

            /**
            * 校验配送区域
            *
            */
            @POST("order/[api_version]/pb/cart/action/checkRegion")
            fun checkRegion(
                  @Body inner: CartAddOrBuyCheckDTO
                  ): Observable<BaseModel<Boolean>>

            /**
            * 编辑
            *
            */
            @POST("order/[api_version]/pt/cart/action/edit")
            fun edit(
                  @Body inner: CartAddDTO
                  ): Observable<BaseModel<Cart>>

            /**
            * 获取购物车商品件数
            *
            */
            @POST("order/[api_version]/pt/cart/action/getNum")
            fun getNum(
                  
                  ): Observable<BaseModel<Double>>

            /**
            * 购物车列表
            *
            */
            @GET("order/[api_version]/pt/cart/action/list")
            fun list(
                  
                  ): Observable<BaseModel<CartListVO>>

            /**
            * 删除购物车商品
            *
            */
            @POST("order/[api_version]/pt/cart/action/remove")
            fun remove(
                  @Body inner: List<CartAddDTO>
                  ): Observable<BaseModel<Double>>

      }


      /**
      * VIP 跟训营订单接口 Api
      */
      interface VipTroughTrainOrderServer {

            /**
            * 购买课程
            *
            */
            @POST("order/[api_version]/pt/vip-trough-train-order/action/buy")
            fun buy(
                  @Body inner: VIPThroughTrainOrderSubmitDTO
                  ): Observable<BaseModel<OutputPayVO>>

            /**
            * VIP 跟训营订单分页列表查询
            *
            */
            @GET("order/[api_version]/pt/vip-trough-train-order/action/list")
            fun list(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<PageList<VIPThroughTrainOrderVO>>>

      }


      /**
      * Questionnaire Order Api
      */
      interface QuestionnaireOrdersServer {

            /**
            * 购买问卷
            *
            */
            @POST("order/[api_version]/pt/questionnaire-orders/action/buy")
            fun buy(
                  @Body inner: QuestionnaireBuyDTO
                  ): Observable<BaseModel<OutputPayVO>>

            /**
            * 问卷订单详情查询
            *
            */
            @GET("order/[api_version]/pt/questionnaire-orders/action/detail")
            fun detail(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<QuestionnaireOrderVO>>

            /**
            * 干预计划订单分页列表查询
            *
            */
            @GET("order/[api_version]/pt/questionnaire-orders/action/intervention-plan-order-page")
            fun interventionPlanOrderPage(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<PageList<QuestionnaireOrderVO>>>

            /**
            * 问卷订单分页列表查询
            *
            */
            @GET("order/[api_version]/pt/questionnaire-orders/action/order-page")
            fun orderPage(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<PageList<QuestionnaireOrderVO>>>

      }


      /**
      * 考生信息 Api
      */
      interface ExaminerInfosServer {

            /**
            * 创建
            *
            */
            @POST("order/[api_version]/pt/examiner-infos/action/create")
            fun create(
                  @Body inner: ExaminerInfoVO
                  ): Observable<BaseModel<Long>>

            /**
            * 获取考生信息
            *
            */
            @GET("order/[api_version]/pt/examiner-infos/action/default-examiner")
            fun defaultExaminEr(
                  
                  ): Observable<BaseModel<ExaminerInfo>>

            /**
            * 删除
            *
            */
            @GET("order/[api_version]/pt/examiner-infos/action/delete-examiner")
            fun deleteExaminEr(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<Boolean>>

            /**
            * 获取考生信息
            *
            */
            @GET("order/[api_version]/pt/examiner-infos/action/examiner-detail")
            fun examinerDetail(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<ExaminerInfo>>

            /**
            * 查询考生列表
            *
            */
            @GET("order/[api_version]/pt/examiner-infos/action/examiner-list")
            fun examinerList(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<PageList<ExaminerInfo>>>

            /**
            * 修改考生信息
            *
            */
            @PUT("order/[api_version]/pt/examiner-infos/action/update")
            fun update(
                  @Body inner: ExaminerInfoVO
                  ): Observable<BaseModel<Boolean>>

      }


      /**
      * 营养服务协议 Api
      */
      interface MgrServer {

            /**
            * listPageMgr
            *
            */
            @PUT("order/[api_version]/pt/planorder/mgr/action/listPageMgr")
            fun listPageMgr(
                  @Body inner: PageRequest<HealthMgrOrder>
                  ): Observable<BaseModel<PageList<HealthMgrOrderVO>>>

      }


      /**
      * 收货地址 Api
      */
      interface OrderReceivingAddresssServer {

            /**
            * 删除
            *
            */
            @HTTP(method = "DELETE", path = "order/[api_version]/pt/order-receiving-addresss/action/delete", hasBody = true)
            fun delete(
                  @Body inner: OrderReceivingAddressDeleteDTO
                  ): Observable<BaseModel<Boolean>>

            /**
            * 查询地址详情
            *
            */
            @GET("order/[api_version]/pt/order-receiving-addresss/{kid}")
            fun get(
                  @Path("kid") kid: String
            ): Observable<BaseModel<OrderReceivingAddressVO>>

            /**
            * APP查询地址列表
            *
            */
            @GET("order/[api_version]/pt/order-receiving-addresss/action/list-admin")
            fun listAdmin(
                  
                  ): Observable<BaseModel<List<OrderReceivingAddressVO>>>

            /**
            * 创建
            */
            @POST("order/[api_version]/pt/order-receiving-addresss")
            fun post(
                  @Body inner: OrderReceivingAddress
                  ): Observable<BaseModel<Boolean>>

            /**
            * 更新地址
            *
            */
            @PUT("order/[api_version]/pt/order-receiving-addresss/{kid}")
            fun put(
                  @Path("kid") kid: String,
                  @Body inner: OrderReceivingAddress
                  ): Observable<BaseModel<Boolean>>

            /**
            * 更新默认地址标识为false
            *
            */
            @PUT("order/[api_version]/pt/order-receiving-addresss/action/updateDefaultFlagById")
            fun updateDefaultFlagById(
                  
                  ): Observable<BaseModel<Boolean>>

      }


      /**
      * 发票明细表 Api
      */
      interface InvoiceDetailsServer {

            /**
            * 根据分页查询可以开的发票
            *
            */
            @GET("order/[api_version]/pt/invoice-details/action/canInvoice")
            fun canInvoice(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<Boolean>>

            /**
            * 创建发票
            *
            */
            @POST("order/[api_version]/pt/invoice-details/action/createForSettlement")
            fun createForSettlement(
                  @Body inner: InvoiceDetailCreateDTO
                  ): Observable<BaseModel<Boolean>>

            /**
            * 创建发票
            *
            */
            @POST("order/[api_version]/pt/invoice-details/action/createForShell")
            fun createForShell(
                  @Body inner: InvoiceDetailCreateDTO
                  ): Observable<BaseModel<Boolean>>

            /**
            * 根据商户 kid 查询可以开了的发票
            *
            */
            @GET("order/[api_version]/pt/invoice-details/action/getShellForInvoiceByMerchant")
            fun getShellForInvoiceByMerchant(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<List<MerchantAccountPeriodInvoiceVO>>>

            /**
            * 根据分页查询发票列表
            *
            */
            @GET("order/[api_version]/pt/invoice-details/action/list-page")
            fun listPage(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<PageList<InvoiceDetail>>>

            /**
            * 商户端根据分页查询发票列表
            *
            */
            @GET("order/[api_version]/pt/invoice-details/action/list-page-merchant")
            fun listPageMerchant(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<PageList<InvoiceDetail>>>

      }


      /**
      * 虚拟商品订单详情 Api
      */
      interface VirtualCommodityOrderDetailsServer {

            /**
            * APP分页查询讲师用户收益明细列表
            *
            */
            @GET("order/[api_version]/pt/virtual-commodity-order-details/action/list-app")
            fun listApp(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<PageList<LecturerProfitDetailVO>>>

      }


      /**
      * 虚拟商品订单相关接口 Api
      */
      interface VirtualCommodityOrdersServer {

            /**
            * 购买课程
            *
            */
            @POST("order/[api_version]/pt/virtual-commodity-orders/action/buyCourse")
            fun buyCourse(
                  @Body inner: CourseBuyDTO
                  ): Observable<BaseModel<OutputPayVO>>

            /**
            * 购买干预计划
            *
            */
            @POST("order/[api_version]/pt/virtual-commodity-orders/action/buyInterventionPlan")
            fun buyInterventionPlan(
                  @Body inner: InterventionPlanDTO
                  ): Observable<BaseModel<OutputPayVO>>

            /**
            * 购买表格分析
            *
            */
            @POST("order/[api_version]/pt/virtual-commodity-orders/action/buyTableNutrition")
            fun buyTableNutrition(
                  @Body inner: TableReportBuyDTO
                  ): Observable<BaseModel<OutputPayVO>>

            /**
            * 查询讲师订单
            *
            */
            @GET("order/[api_version]/pt/virtual-commodity-orders/action/getLecturerOrderSum")
            fun getLecturerOrderSum(
                  
                  ): Observable<BaseModel<Double>>

      }


      /**
      * 快递POS打印机相关接口 Api
      */
      interface OrderExprEssServer {

            /**
            * 快递单详情
            *
            */
            @GET("order/[api_version]/pt/order-express/action/demolition-detail")
            fun demolitionDetail(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<List<ExpressDemolitionVO>>>

            /**
            * 订单物流信息
            *
            */
            @GET("order/[api_version]/pt/order-express/action/express-detail")
            fun expressDetail(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<ExpressVO>>

            /**
            * 查询收货地址列表 - 发货单打印和拆单明细使用
            *
            */
            @GET("order/[api_version]/pb/order-express/action/list-admin")
            fun listAdmin(
                  
                  ): Observable<BaseModel<List<ExpressListVO>>>

            /**
            * 查询退货单管理列表
            *
            */
            @GET("order/[api_version]/pt/order-express/action/query-back-express")
            fun queryBackExprEss(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<ExpressBackVO>>

            /**
            * 是否退货拆单
            *
            */
            @GET("order/[api_version]/pt/order-express/action/query-demolition")
            fun queryDemolition(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<Boolean>>

            /**
            * 查询发货单管理列表
            *
            */
            @GET("order/[api_version]/pt/order-express/action/query-express")
            fun queryExprEss(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<ExpressVO>>

            /**
            * 查询申请退货单的详细物流信息 - 打印退货单使用
            *
            */
            @GET("order/[api_version]/pt/order-express/action/query-refund-express")
            fun queryRefundExprEss(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<List<ExpressDetailVO>>>

            /**
            * 更新订单快递单号
            *
            */
            @POST("order/[api_version]/pt/order-express/action/update-express-no")
            fun updateExprEssNo(
                  @Body inner: UpdateExpressNoDTO
                  ): Observable<BaseModel<Boolean>>

      }


      /**
      * 专家一对一分页查询接口
      */
      interface OneoneServer {

            /**
            * listPage
            *
            */
            @PUT("order/[api_version]/pt/planorder/oneone/action/listPage")
            fun listPage(
                  @Body inner: PageRequest<Boolean>
                  ): Observable<BaseModel<PageList<PlanOneoneOrderVO>>>

      }


      /**
      * Excel Export Api
      */
      interface ExcelExportsServer {

            /**
            * Excel 导出
            *
            */
            @POST("order/[api_version]/pt/excel-exports/action/export")
            fun export(
                  @Body inner: ExcelExportRecord
                  ): Observable<BaseModel<Boolean>>

      }


      /**
      * 退款订单相关接口 Api
      */
      interface RefundOrdersServer {

            /**
            * 服务端申请退款
            *
            */
            @POST("order/[api_version]/pt/refund-orders/action/apply-refund")
            fun applyRefund(
                  @Body inner: RefundOrderApplyDTO
                  ): Observable<BaseModel<String>>

            /**
            * B端进入申请退款页面
            *
            */
            @POST("order/[api_version]/pt/refund-orders/action/enter-apply-refund")
            fun enterApplyRefund(
                  @Body inner: RefundOrderExamineDTO
                  ): Observable<BaseModel<Boolean>>

            /**
            * B端审核退款申请
            *
            */
            @POST("order/[api_version]/pt/refund-orders/action/examine-apply-refund")
            fun examineApplyRefund(
                  @Body inner: RefundOrderExamineDTO
                  ): Observable<BaseModel<Boolean>>

            /**
            * 查询退款详情
            *
            */
            @GET("order/[api_version]/pt/refund-orders/{kid}")
            fun get(
                  @Path("kid") kid: String
            ): Observable<BaseModel<RefundOrderDetailVO>>

            /**
            * 商户端根据查询条件查询退款订单
            *
            */
            @POST("order/[api_version]/pt/refund-orders/action/list-admin")
            fun listAdmin(
                  @Body inner: RefundOrderQueryDTO
                  ): Observable<BaseModel<PageList<RefundOrderListVO>>>

            /**
            * C端退款订单查询详情
            *
            */
            @GET("order/[api_version]/pt/refund-orders/action/refund-detail-app")
            fun refundDetailApp(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<RefundOrderDetailAppVO>>

            /**
            * C端退款订单查询详情无需登录
            *
            */
            @GET("order/[api_version]/pt/refund-orders/action/refund-detail-app-no")
            fun refundDetailAppNo(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<RefundOrderDetailAppVO>>

            /**
            * 申请退款进入页
            *
            */
            @GET("order/[api_version]/pt/refund-orders/action/refund-entry")
            fun refundEntry(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<RefundEntryVO>>

            /**
            * 客户端退款列表
            *
            */
            @GET("order/[api_version]/pt/refund-orders/action/refund-list-app")
            fun refundListApp(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<PageList<RefundOrderListAppVO>>>

            /**
            * C端撤销退款
            *
            */
            @GET("order/[api_version]/pt/refund-orders/action/revoke-apply-refund")
            fun revokeApplyRefund(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<Boolean>>

            /**
            * 根据退款单号查询退款申请详情
            *
            */
            @GET("order/[api_version]/pt/refund-orders/action/selectDetailByNo")
            fun selectDetailByNo(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<RefundOrderDetailVO>>

      }


      /**
      * ShellRechargeOrder Api
      */
      interface ShellRechaRgeOrdersServer {

            /**
            * 返回钱包是否可以开发票
            *
            */
            @GET("order/[api_version]/pt/shell-recharge-orders/action/canInvoice")
            fun canInvoice(
                  
                  ): Observable<BaseModel<Boolean>>

            /**
            * 创建西米订单
            *
            */
            @POST("order/[api_version]/pt/shell-recharge-orders/action/create")
            fun create(
                  @Body inner: ShellOrderPrePayDTO
                  ): Observable<BaseModel<OutputPayVO>>

            /**
            * 查询西米档
            *
            */
            @GET("order/[api_version]/pt/shell-recharge-orders/action/getAllShellValue")
            fun getAllShellValue(
                  
                  ): Observable<BaseModel<List<ShellValueVO>>>

            /**
            * 返回西米订单列表
            *
            */
            @GET("order/[api_version]/pt/shell-recharge-orders/action/getShellForInvoiceByUserId")
            fun getShellForInvoiceByUserId(
                  
                  ): Observable<BaseModel<List<ShellRechargeOrder>>>

            /**
            * 查询已开发票金额
            *
            */
            @GET("order/[api_version]/pt/shell-recharge-orders/action/getTotalInvoice")
            fun getTotalInvoice(
                  
                  ): Observable<BaseModel<Long>>

      }


      /**
      * 专家预约订单相关接口 Api
      */
      interface ExpertAppointmentOrdersServer {

            /**
            * 创建预约订单
            *
            */
            @POST("order/[api_version]/pt/expert-appointment-orders/action/createOrder")
            fun createOrder(
                  @Body inner: ExpertAppointmentOrderDTO
                  ): Observable<BaseModel<OutputPayVO>>

            /**
            * 预约订单列表分页查询
            *
            */
            @GET("order/[api_version]/pt/expert-appointment-orders/action/list-page")
            fun listPage(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<PageList<ExpertAppointmentOrder>>>

      }


      /**
      * 方案订单 Api
      */
      interface PlanorderServer {

            /**
            * delete
            *
            */
            @PUT("order/[api_version]/pt/planorder/action/delete")
            fun delete(
                  @Body orderKid: KidRequest<Long>
                  ): Observable<BaseModel<PlanOrder>>

            /**
            * 获取方案订单详情
            *
            */
            @GET("order/[api_version]/pt/planorder/action/detail")
            fun detail(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<PlanOrderDetailVO>>

            /**
            * listPage
            *
            */
            @PUT("order/[api_version]/pt/planorder/action/listPage")
            fun listPage(
                  @Body inner: PageRequest<Boolean>
                  ): Observable<BaseModel<PageList<PlanOrder>>>

            /**
            * submit
            *
            */
            @PUT("order/[api_version]/pt/planorder/action/submit")
            fun submit(
                  @Body planSubmitDTO: PlanSubmitDTO
                  ): Observable<BaseModel<PlanOrderSubmitVO>>

      }


      /**
      * 退款流水相关接口 Api
      */
      interface RefundOrderStatuSTrailsServer {

            /**
            * 查询退款订单的流水状态
            *
            */
            @GET("order/[api_version]/pt/refund-order-status-trails/action/list-admin")
            fun listAdmin(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<List<RefundOrderStatusTrail>>>

      }


      /**
      * Orders Api
      */
      interface OrdersServer {

            /**
            * 计算运费
            *
            */
            @PUT("order/[api_version]/pt/orders/action/calcExpress")
            fun calcExpress(
                  @Body inner: CalcExpressDTO
                  ): Observable<BaseModel<CalcExpressVO>>

            /**
            * 取消订单
            *
            */
            @GET("order/[api_version]/pt/orders/action/cancel")
            fun cancel(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<Boolean>>

            /**
            * check
            *
            */
            @GET("order/[api_version]/pt/orders/action/check")
            fun check(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<Boolean>>

            /**
            * 确认收货
            *
            */
            @GET("order/[api_version]/pt/orders/action/confirm")
            fun confirm(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<Boolean>>

            /**
            * 订单发货
            *
            */
            @POST("order/[api_version]/pt/orders/action/deliver")
            fun deliver(
                  @Body inner: OrderDeliverDTO
                  ): Observable<BaseModel<Boolean>>

            /**
            * 查询出库单详情
            *
            */
            @GET("order/[api_version]/pt/orders/action/deliver-detail")
            fun deliverDetail(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<OrderDeliverDetailVO>>

            /**
            * 查询发货单管理列表页面数据 - 统计各个类型的条数
            *
            */
            @GET("order/[api_version]/pt/orders/action/deliver-list-count")
            fun deliverListCount(
                  
                  ): Observable<BaseModel<OrderDeliverListCountVO>>

            /**
            * 客户端--订单详情查询
            *
            */
            @GET("order/[api_version]/pt/orders/action/detail-client")
            fun detailClient(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<OrderDetailAppVO>>

            /**
            * 查询订单的详情
            *
            */
            @GET("order/[api_version]/pt/orders/action/detail-merchant")
            fun detailMerchant(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<OrderDetailMerchantVO>>

            /**
            * 获取购买数量
            *
            */
            @GET("order/[api_version]/pt/orders/action/getBoughtNum")
            fun getBoughtNum(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<Double>>

            /**
            * 获取支付信息
            *
            */
            @PUT("order/[api_version]/pt/orders/action/getPayParams")
            fun getPayParams(
                  @Body inner: OrderPrePayDTO
                  ): Observable<BaseModel<OutputPayVO>>

            /**
            * 订单发货回查
            *
            */
            @POST("order/[api_version]/pt/orders/action/list-admin-back")
            fun listAdminBack(
                  @Body inner: OrderDeliverListDTO
                  ): Observable<BaseModel<PageList<OrderDeliverListVO>>>

            /**
            * 客户端查询不同状态的订单列表
            *
            */
            @GET("order/[api_version]/pt/orders/action/list-client")
            fun listClient(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<PageList<OrderListAppVO>>>

            /**
            * 商户订单列表
            *
            */
            @PUT("order/[api_version]/pt/orders/action/list-merchant")
            fun listMerchant(
                  @Body inner: OrderQueryForMerchantDTO
                  ): Observable<BaseModel<PageList<OrderListMerchantVO>>>

            /**
            * 商家添加订单备注
            *
            */
            @PUT("order/[api_version]/pt/orders/action/merchantAddRemark")
            fun merchantAddRemark(
                  @Body inner: MerchantAddOrderRemarkDTO
                  ): Observable<BaseModel<Boolean>>

            /**
            * 商户修改订单运费/改价接口
            *
            */
            @PUT("order/[api_version]/pt/orders/action/merchantModifyAmount")
            fun merchantModifyAmount(
                  @Body inner: MerchantModifyAmountDTO
                  ): Observable<BaseModel<Boolean>>

            /**
            * 下单前最终计算
            *
            */
            @PUT("order/[api_version]/pt/orders/action/preSubmitCalc")
            fun preSubmitCalc(
                  @Body inner: CalcExpressDTO
                  ): Observable<BaseModel<List<KeyValueDTO<Long?,OrderSubmitConfirmVO>>>>

            /**
            * 查询出库单详情列表，供电子面单打印使用
            *
            */
            @POST("order/[api_version]/pt/orders/action/print-deliver")
            fun printDeliver(
                  @Body ids: List<Long>
            ): Observable<BaseModel<List<OrderPrintDeliverDetailVO>>>

            /**
            * 删除已完成订单
            *
            */
            @GET("order/[api_version]/pt/orders/action/removeFinishedOrder")
            fun removeFinishedOrder(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<Boolean>>

            /**
            * 订单点评
            *
            */
            @POST("order/[api_version]/pt/orders/action/submitEvaluation")
            fun submitEvaluation(
                  @Body inner: UserScoreDTO
                  ): Observable<BaseModel<Boolean>>

            /**
            * 订单提交
            *
            */
            @PUT("order/[api_version]/pt/orders/action/submitOrder")
            fun submitOrder(
                  @Body inner: OrderSubmitDTO
                  ): Observable<BaseModel<OrderSubmitVO>>

      }


      /**
      * 健康检查
      */
      interface HealthsServer {

            /**
            * 服务健康检查
            */
            @GET("order/[api_version]/pb/healths/action/check")
            fun check(
                  
                  ): Observable<BaseModel<Boolean>>

      }


      /**
      * 发票明细商品表 Api
      */
      interface InvoiceProductDetailsServer {

            /**
            * 根据分页查询发票商品
            *
            */
            @GET("order/[api_version]/pt/invoice-product-details/action/list-page")
            fun listPage(
                  @QueryMap param: Map<String, Any>
            ): Observable<BaseModel<PageList<InvoiceProductDetail>>>

      }

      }
