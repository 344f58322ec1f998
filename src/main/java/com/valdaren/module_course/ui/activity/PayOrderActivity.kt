/*
 * Shows a pay-confirmation screen for a course or live session and runs the purchase through the
 * presenter, with results coming back to showResponse or showError keyed by request code. initView
 * reads the item from the intent and fills the display. loadData asks for the user's rights; that
 * answer picks the VIP or common price and then triggers a balance fetch, which may turn the pay
 * button into a recharge button. A tap then either opens the wallet page or sends a buy request. A
 * returned order with a pay number opens PasswordDialog, whose onInputFinish sends the hashed
 * password as the payment call, and a payment result opens the result page and closes the
 * activity.
 */
package com.valdaren.module_course.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ToastUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.database.DAOManager
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.EB
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.extensions.openCustomer
import com.valdaren.module_core.common.utils.MD5
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_core.rx.RxView
import com.valdaren.module_course.R
import com.valdaren.module_course.common.COURSE_PAY_BUY_CODE
import com.valdaren.module_course.common.COURSE_PAY_CODE
import com.valdaren.module_course.common.COURSE_PAY_RESULT_SUCCESS
import com.valdaren.module_course.common.COURSE_PAY_RESULT_TYPE
import com.valdaren.module_course.common.GET_BALANCE
import com.valdaren.module_course.model.CourseInfo
import com.valdaren.module_course.model.CoursePayBody
import com.valdaren.module_course.model.CoursePayInfo
import com.valdaren.module_course.model.LiveDetailModel
import com.valdaren.module_course.model.PayBody
import com.valdaren.module_course.presenter.CoursePlayerPresenter
import com.valdaren.module_course.ui.views.ICoursePlayerView
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.module_ui.widget.password_dialog.PasswordDialog
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

/**
 * 订单支付界面
 */
class PayOrderActivity : BaseActivity<ICoursePlayerView, CoursePlayerPresenter>(), ICoursePlayerView, PasswordDialog.InputCallBack {
    /**
     * Set when the recharge page is opened from the pay button, then read and cleared in onResume
     * so the rights-and-balance check runs once more on return.
     */
    private var mIsOpenWallet = false
    override fun onCreate(savedInstanceState: Bundle?) {
        //禁止截屏
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
    }

    override fun getLayout(): Int {
        return R.layout.activity_pay_order
    }

    /**
     * The rights answer arrives in showResponse under 16384 and drives both the price choice and
     * the balance fetch.
     */
    override fun loadData() {
        mPresenter.getStateWithRights(hashMapOf("type" to 6))
    }

    override fun initData() {
    }

    lateinit var mSdv: SimpleDraweeView
    lateinit var mIv: ImageView
    lateinit var mTvContent: TextView
    lateinit var mTvPrice: TextView
    lateinit var mClVip: ConstraintLayout
    lateinit var mTvVipPrice: TextView
    lateinit var mBtn: Button
    lateinit var mTvBalance: TextView
    lateinit var mIvBalance: ImageView
    lateinit var mCourseInfo: CourseInfo
    lateinit var mDetailData: LiveDetailModel

    @SuppressLint("CheckResult")
    override fun initView() {
        setTitle("确认支付")
        mSdv = findViewById<SimpleDraweeView>(R.id.pay_order_sdv)!!
        mIv = findViewById<ImageView>(R.id.pay_order_iv)!!
        mTvContent = findViewById<TextView>(R.id.pay_order_tv_content)!!
        mTvPrice = findViewById<TextView>(R.id.pay_order_tv_price)!!
        mClVip = findViewById<ConstraintLayout>(R.id.courses_vip_price_cl)!!
        mTvVipPrice = findViewById<TextView>(R.id.courses_vip_price_tv)!!
        mBtn = findViewById<Button>(R.id.pay_order_bt)!!


        mTvBalance = findViewById<TextView>(R.id.pay_order_tv_balance)!!
        mIvBalance = findViewById<ImageView>(R.id.pay_order_iv_balance_low)!!

        // Types 1 and 2 read a CourseInfo extra and type 3 reads a LiveDetailModel under the same
        // "courseInfo" key; any other value leaves the lateinit models unset and the prices at
        // their defaults.
        mCourseType = intent.getIntExtra("courseType", 0)
        var mUserId: Long? = 0
        when (mCourseType) {
            1, 2 -> {
                if (mCourseType == 1) {
                    mIv.setImageResource(R.mipmap.action_jiagntang)
                } else {
                    mIv.setImageResource(R.mipmap.yinpin)
                }
                // courseTypePay is the value placed in CoursePayBody: 1 for types 1 and 2, 2 for
                // type 3.
                courseTypePay = 1
                mCourseInfo = intent.getSerializableExtra("courseInfo") as CourseInfo
                ImageLoader.loadImage(mSdv, mCourseInfo.coverPhoto)
                mTheme = mCourseInfo.theme
                mMasterName = mCourseInfo.user?.userName
                commonPrice = mCourseInfo.coursePrice?.toDouble() ?: 0.0
                // A missing VIP price becomes -1.0, which getDisplayPrice renders as "-0.01"; the
                // VIP row is shown only when joinVip is true.
                vipPrice = mCourseInfo.vipPrice?.toDouble() ?: -1.0
                joinVip = mCourseInfo.joinVip
                kid = mCourseInfo.kid
                // The lecturer id is kept so the click handler can tell when the buyer is the
                // owner of the item.
                mUserId = mCourseInfo.lecturer
            }
            3 -> {
                courseTypePay = 2
                mIv.setImageResource(R.mipmap.yinpin)
                mDetailData = intent.getSerializableExtra("courseInfo") as LiveDetailModel
                ImageLoader.loadImage(mSdv, mDetailData.liveImg)
                mTheme = mDetailData.liveName
                commonPrice = mDetailData.price?.toDouble() ?: 0.0
                vipPrice = mDetailData.vipPrice?.toDouble() ?: -1.0
                joinVip = mDetailData.joinVip
                kid = mDetailData.liveKid ?: 0
                mUserId = mDetailData.userId
            }
        }

        mTvContent.text = mTheme
        // Both display strings are built once here and reused later in the button text set by the
        // rights response.
        mDisplayVipPrice = getDisplayPrice(vipPrice)
        mDisplayCommonPrice = getDisplayPrice(commonPrice)
        mTvPrice.text = "$mDisplayCommonPrice 营养贝"
        // Both null and false hide the VIP price row.
        if (joinVip != null) {
            if (joinVip == true) {
                mClVip.visibility = View.VISIBLE
                mTvVipPrice.text = "$mDisplayVipPrice 营养贝"
            } else {
                mClVip.visibility = View.GONE
            }
        } else {
            mClVip.visibility = View.GONE
        }

        // throttleFirst drops further taps within one second of the first, so one tap cannot place
        // two orders; bindToLifecycle ties the subscription to this activity.
        RxView.clicks(mBtn).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(this.bindToLifecycle<Any>())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            t as Unit
                            // The button text doubles as state: GET_BALANCE sets it to the
                            // recharge label when the balance is too low, and only the rights
                            // response sets it back.
                            if (mBtn.text != "立即充值") {

                                val loginUserInfo = DAOManager.getInstance().loginServ.loginUserInfo
                                // When the logged-in user is the lecturer, no order is placed; the
                                // success event is posted and the screen closes.
                                if (loginUserInfo != null && loginUserInfo.userId == mUserId) {
                                    EB.send(COURSE_PAY_RESULT_TYPE, COURSE_PAY_RESULT_SUCCESS)
                                    finish()
                                } else {
                                    // price is whatever the rights response chose, or 0.0 if that
                                    // response has not arrived yet; both prices are cut to Int, so
                                    // 1250.7 goes in as 1250.
                                    val coursePayBody = CoursePayBody(courseTypePay, kid, 6, 8,
                                            price.toInt(), commonPrice.toInt())
                                    mPresenter.buyCourse(coursePayBody, COURSE_PAY_BUY_CODE)

                                }

                                growingIO("course_confirm_pay")
                            } else {
                                //跳转到充值界面
                                mIsOpenWallet = true
                                // On return, onResume sees mIsOpenWallet and reloads rights and
                                // balance.
                                RNUtil.openRNPage(this@PayOrderActivity, "MineWallet")
                            }

                        } catch (e: Exception) {
                            onError(e)
                        }
                    }
                })

        //联系客服
        RxView.clicks(findViewById<TextView>(R.id.pay_order_customer_service)!!).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(this.bindToLifecycle<Any>())
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        try {
                            t as Unit
                            jump2CustomerService()
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }
                })

    }

    /**
     * mMasterName stays empty for type 3, since only types 1 and 2 set it.
     */
    private fun growingIO(eventName: String) {
        val attributes = JSONObject()
        attributes.put("course_name", mTheme)
        attributes.put("master_name", mMasterName)
        GrowingIOUtil.track(eventName, attributes)
    }

    /**
     * 跳转到客服系统
     */
    private fun jump2CustomerService() {
        // The customer service page opens before tracking starts, so a JSONException while
        // tracking does not stop it.
        openCustomer()
        try {
            val attributes = JSONObject()
            attributes.put("name", "课程购买")
            GrowingIOUtil.track("kefu_enter", attributes)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    private var mCourseType = 0

    private var courseTypePay = 0
    /**
     * Defaults apply when an intent field is missing: -1.0 for the VIP price and 0.0 for the
     * common price.
     */
    private var vipPrice = -1.0
    private var commonPrice = 0.0
    private var joinVip: Boolean? = null
    /**
     * Item id sent in CoursePayBody; for type 3 a null liveKid becomes 0.
     */
    private var kid: Long = 0
    private var mTheme: String? = ""
    private var mMasterName: String? = ""

    private var mDisplayCommonPrice = ""
    private var mDisplayVipPrice = ""

    /**
     * Reloading rights, rather than only the balance, also resets the button text, so a recharged
     * user gets the pay label back before the balance is checked again.
     */
    override fun onResume() {
        super.onResume()
        if (mIsOpenWallet) {
            mIsOpenWallet = false
            mPresenter.getStateWithRights(hashMapOf("type" to 6))
        }

    }

    override fun getThis(): ICoursePlayerView {
        return this
    }

    private var mCoursePayInfo: CoursePayInfo? = null
    /**
     * Amount to pay, in the same units as the model prices (hundredths of the displayed value);
     * only the 16384 response sets it.
     */
    private var price = 0.0
    /**
     * what is the request code the presenter call was made with, and k is type-checked before use,
     * so a result of an unexpected type is ignored.
     */
    override fun <K : Any?> showResponse(k: K, what: Int) {
        when (what) {
            COURSE_PAY_BUY_CODE -> {
                if (k is CoursePayInfo) {
                    mCoursePayInfo = k
                    // An empty payNo means there is nothing to pay, so the result page opens at
                    // once with payResult 2 and a fixed order label, skipping the password dialog;
                    // a null payNo takes neither path.
                    if (mCoursePayInfo?.payNo?.isEmpty() == true) {
                        growingIO("course_buy_success")
                        // 如果是免费的则直接跳转到购买成功
                        var orderNoList = arrayOf("免费课程")
                        val bundle = Bundle()
                        // payAmount is price formatted without dividing by 100, so 1250.0 is sent
                        // as 1250.00.
                        bundle.putDouble("payAmount", getPaySuccessPrice(price).toDouble())
                        bundle.putString("placeTime", mCoursePayInfo?.createDate)
                        bundle.putStringArray("orderNoList", orderNoList)
                        val orderBundle = Bundle()
                        orderBundle.putBundle("orderResult", bundle)
                        // isFromLive is a double flag: 1.0 only for courseType 3.
                        orderBundle.putDouble("isFromLive", if (mCourseType == 3) 1.0 else 0.0)
                        orderBundle.putInt("payResult", 2)
                        RNUtil.openRNPage(this, "NPLessonPayResult", orderBundle)
                        EB.send(COURSE_PAY_RESULT_TYPE, COURSE_PAY_RESULT_SUCCESS)
                        finish()
                    } else {
                        // The dialog reports the entered password through onInputFinish, since
                        // this activity is registered as its callback.
                        mCoursePayInfo?.payNo?.let {
                            val passwordDialog = PasswordDialog(this)
                            //设置支付成功回调
                            passwordDialog.setPaySuccessCallBack(this)
                            passwordDialog.show()
                        }
                    }
                }
            }
            COURSE_PAY_CODE -> {
                if (k is Boolean) {
                    val resultBundle = Bundle()
                    // Both outcomes open the result page and close this screen; only success posts
                    // the success event and fills orderResult, while failure sends payResult 3
                    // alone.
                    if (k == true) {
                        growingIO("course_buy_success")
                        val orderNoList = arrayOf(mCoursePayInfo?.payNo)
                        val bundle = Bundle()
                        bundle.putDouble("payAmount", getPaySuccessPrice(price).toDouble())
                        bundle.putString("placeTime", mCoursePayInfo?.createDate)
                        bundle.putStringArray("orderNoList", orderNoList)
                        resultBundle.putBundle("orderResult", bundle)
                        resultBundle.putDouble("isFromLive", if (mCourseType == 3) 1.0 else 0.0)
                        resultBundle.putInt("payResult", 2)
                        EB.send(COURSE_PAY_RESULT_TYPE, COURSE_PAY_RESULT_SUCCESS)
                    } else {
                        resultBundle.putInt("payResult", 3)
                    }
                    RNUtil.openRNPage(this, "NPLessonPayResult", resultBundle)
                    finish()
                }
            }
            GET_BALANCE -> {
                //获取余额
                if (k is Double) {
                    val balanceCount = getDisplayPrice(k)
                    mTvBalance.text = balanceCount + "营养贝"
                    // compareTo greater than 0 means the price exceeds the balance; for example,
                    // price 1200.0 with balance 800.0 shows the low-balance icon and switches the
                    // button to the recharge label.
                    if (price.compareTo(k) > 0) {//大于0 price比较大
                        mIvBalance.visibility = View.VISIBLE
                        mBtn.text = "立即充值"
                    } else {
                        mIvBalance.visibility = View.GONE
                    }
                }
            }
            // Rights response from loadData and onResume: a value of 1 picks the VIP price and any
            // other value picks the common price, then the balance is fetched so the comparison
            // above uses the chosen price.
            16384 -> {
                //获取权益
                if (k is Double) {
                    if (k.toInt() == 1) {
                        price = vipPrice
                        mBtn.text = "确认支付 $mDisplayVipPrice 营养贝"
                    } else {
                        price = commonPrice
                        mBtn.text = "确认支付 $mDisplayCommonPrice 营养贝"
                    }
                    mPresenter.getBalanceCount()
                }
            }
        }
    }

    override fun showError(e: Throwable, what: Int) {
        when (what) {
            // A failed order request shows the server message and opens the result page with
            // payResult 3, but this screen stays open.
            COURSE_PAY_BUY_CODE -> {
                if (e is BaseException) {
                    val orderBundle = Bundle()
                    orderBundle.putInt("payResult", 3)
                    ToastUtils.showShort(e.error_msg)
                    RNUtil.openRNPage(this, "NPLessonPayResult", orderBundle)
                }
            }
            // A failed payment only shows the message; the activity is not finished.
            COURSE_PAY_CODE -> {
                if (e is BaseException) {
                    ToastUtils.showShort(e.error_msg)
                }
            }
            // If rights cannot be loaded, price keeps its current value (0.0 on first load) and
            // the balance is still fetched.
            16384 -> {
                mPresenter.getBalanceCount()
            }
            // Without a balance the low-balance icon is hidden and the button keeps its current
            // text.
            GET_BALANCE -> {
                mIvBalance.visibility = View.GONE
            }
        }
    }

    /**
     * Only a hash of the entered password goes into the body, together with the pay number from
     * the last buy response.
     */
    override fun onInputFinish(result: String) {
        val key = MD5()
        val password = PayBody()
        password.payNo = mCoursePayInfo?.payNo
        // EncryptUtils gives the MD5 digest as hex, which is lower-cased before it is sent.
        password.payPassword = EncryptUtils.encryptMD5ToString(result).toLowerCase()
        mPresenter.payCourse(password, COURSE_PAY_CODE)
    }

    /**
     * Prices are stored in hundredths, and whole amounts drop the decimals: 1200.0 gives "12" and
     * 1250.0 gives "12.50".
     */
    private fun getDisplayPrice(price: Double): String {
        //如果价格能被100整除,直接除100并且去掉小数点
        val df = DecimalFormat("0.00")
        return if (price % 100 != 0.0) {
            df.format(price / 100)
        } else {
            (price / 100).toInt().toString()
        }
    }

    /**
     * Formats the raw value to two decimals with no division, so 1250.0 gives "1250.00".
     */
    private fun getPaySuccessPrice(price: Double): String {
        val df = DecimalFormat("0.00")
        return df.format(price)
    }
}
