/*
 * Shows an ingredient detail screen for the id passed in the launching intent. The screen has a
 * header with names, tags and a cover image, and a scrolling list of sections linked to a tab
 * indicator. The presenter delivers results through showResponse and showError, keyed by request
 * codes. Each data response stores its part in one of the ingredientsInfo holders and then calls
 * refreshIngInfo, which rebuilds the section list and the tabs from all holders at once. Tapping a
 * tab scrolls the list to that section, and scrolling moves the tab selection. A favorite toggle
 * and a share popup act on the same id.
 */
package com.valdaren.discover.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdaren.discover.R
import com.valdaren.discover.common.INGREDIENT_INFO_INFO_CODE
import com.valdaren.discover.common.INGREDIENT_INFO_SHOP_CODE
import com.valdaren.discover.model.CommonIndicatorInfo
import com.valdaren.discover.model.IngredientInfo
import com.valdaren.discover.model.IngredientsInfo
import com.valdaren.discover.model.ShopInfo
import com.valdaren.discover.presenter.IngredientsPresenter
import com.valdaren.discover.ui.adapter.CommonIndicatorAdapter
import com.valdaren.discover.ui.adapter.IngredientsInfoAdapter
import com.valdaren.discover.ui.views.IIngredientsView
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.extensions.applyMainSchedulers
import com.valdaren.module_core.common.extensions.inflate
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_core.rx.clicks
import com.valdaren.module_ui.model.ThmubUpBody
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.widget.flowlayout.FlowLayout
import com.valdaren.module_ui.widget.flowlayout.TagAdapter
import com.valdaren.module_ui.widget.flowlayout.TagFlowLayout
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.module_ui.widget.magic_indicator.FragmentContainerHelper
import com.valdaren.module_ui.widget.magic_indicator.MagicIndicator
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.CommonNavigator
import com.valdaren.module_ui.widget.share.SharePopupWindow
import com.valdaren.network.NetworkConfig
import org.json.JSONObject
import ydk.core.YdkConfigManager
import ydk.share.ShareModel
import java.util.concurrent.TimeUnit

/**
 * Serves as the view for IngredientsPresenter and receives tab taps back from
 * CommonIndicatorAdapter through setOnTextChange.
 */
class IngredientsInfoActivity : BaseActivity<IIngredientsView, IngredientsPresenter>(), IIngredientsView,
    CommonIndicatorAdapter.Callback {

    lateinit var mTvTitleCh: TextView
    lateinit var mTvTitleEn: TextView
    lateinit var mSdvImg: SimpleDraweeView
    lateinit var mFlowLayout: TagFlowLayout
    lateinit var mIndicator: MagicIndicator
    lateinit var mRv: RecyclerView
    lateinit var mIvFavorite: ImageView

    /**
     * Holds the time of the last onResume in milliseconds; onPause subtracts it to report how long
     * the screen was viewed.
     */
    private var mCurrentOnResumeTime: Long = 0

    /**
     * These type strings tag each section entry so the adapter can choose its row layout.
     */
    val TYPE_TEXT = "text"
    val TYPE_NUTRITIONAL = "nutritional"
    val TYPE_COOKING = "cooking"
    val TYPE_SHOP = "shop"

    var mKid = 0L

    /**
     * Set by a tab tap so that the scroll the tap causes does not move the tab selection a second
     * time.
     */
    private var isChangeFromTapTab: Boolean = false

    private var mAdapter = IngredientsInfoAdapter()
    private var mLayoutManager = LinearLayoutManager(this)
    private var mParams = HashMap<String, Any>()
    private var mDatas = mutableListOf<IngredientsInfo>()
    var mChannelHelper = FragmentContainerHelper()
    private var mChannels = arrayListOf<CommonIndicatorInfo>()

    /**
     * Together these hold the screen's state across responses: the raw ingredient, and one holder
     * each for nutrition, cooking and shop data. refreshIngInfo reads all of them, so data from an
     * earlier response is kept when a later one arrives.
     */
    var ingredientInfo = IngredientInfo()
    var ingredientsInfoOne = IngredientsInfo()
    var ingredientsInfoTwo = IngredientsInfo()
    var ingredientsInfoThree = IngredientsInfo()

    override fun getLayout(): Int = R.layout.activity_ingredients_info

    override fun initView() {
        setTitle("食材详情")
        val iv_img = findViewById<ImageView>(R.id.iv_img)
        mIvFavorite = findViewById(R.id.iv_favorite)
        mTvTitleCh = findViewById(R.id.ing_info_tv_title)
        mTvTitleEn = findViewById(R.id.ing_info_tv_english)
        mSdvImg = findViewById(R.id.ing_info_sdv)
        mFlowLayout = findViewById(R.id.ing_info_flowlayout)
        // Limits the tag cloud to two lines, however many tags the JSON holds.
        mFlowLayout.setMaxLine(2)
        mIndicator = findViewById(R.id.ingredients_info_indicator)
        mRv = findViewById(R.id.ingredients_info_rv)
        mRv.adapter = mAdapter
        mRv.layoutManager = mLayoutManager

        val foot = inflate(R.layout.layout_ingredient_info_foot)
        mAdapter.addFooterView(foot)

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // The nutrition section shows at most three entries, so this link opens
                // MoreNutritionsActivity with the same kid.
                R.id.ingredients_info_nutritional_more -> Internals.internalStartActivity(
                    this,
                    MoreNutritionsActivity::class.java,
                    arrayOf("kid" to mKid)
                )
            }
        }

        mRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstItem = mLayoutManager.findFirstVisibleItemPosition()
                // Only scrolling done by the user syncs the indicator to the first visible row.
                // The flag is cleared on every scroll callback, so just the first callback after a
                // tab tap is skipped.
                if (!isChangeFromTapTab)
                    mChannelHelper.handlePageSelected(firstItem, false)
                isChangeFromTapTab = false
            }
        })
        iv_img.setOnClickListener {
            shareOnClick()
        }
        // throttleFirst drops any further taps for 500 ms after a handled tap, so fast double taps
        // send one request.
        mIvFavorite.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .compose(applyMainSchedulers())
            .subscribe(object : RxCommonObserver<Unit>() {
                override fun onNext(t: Unit?) {
                    try {
                        isLogin {
                            var body = ThmubUpBody()
                            body.targetKid = mKid.toString()
                            body.actionType = "favorite"
                            body.targetType = "food"
                            // The selected state stands for favorited. It sends a cancel (code
                            // 4117) or submit (code 4116), and showResponse flips the icon only
                            // when that code's response arrives.
                            if (mIvFavorite.isSelected) {
                                mPresenter.cancelThumbUp(body, 4117)
                            } else {
                                mPresenter.submitThumbUp(body, 4116)
                            }
                        }
                    } catch (e: Exception) {
                        this.onError(e)
                    }
                }
            })
    }

    override fun initData() {
        GrowingIOUtil.track("foods_detail_view", JSONObject())
        // Reads the id from the long extra "kid", or falls back to the double extra "foodId". For
        // example, 123.0 becomes 123. If both are missing, mKid stays 0 and loadData shows the
        // empty state.
        mKid = intent.getLongExtra("kid", 0)
        if (mKid == 0L) {
            mKid = intent.getDoubleExtra("foodId", 0.toDouble()).toLong()
        }
        mParams["foodKid"] = mKid
    }

    override fun loadData() {
        // Requests data only for a positive id. The loading view is cleared later by showResponse
        // or showError.
        if (mKid > 0) {
            mPresenter.getIngredientInfo(mKid)
            showLoading()
        } else {
            showEmpty(0)
        }
    }

    override fun showError(e: Throwable, loadType: Int) {
        // Only failures of the info request are handled here. A BaseException shows its message as
        // a toast and a retry view, while other errors just dismiss the loading view.
        when (loadType) {
            INGREDIENT_INFO_INFO_CODE -> {
                dismissLoading()
                if (e is BaseException) {
                    ToastUtils.showShort(e.error_msg)
                    showRetry(e.error_msg, e.error_code)
                }
            }
        }
    }

    /**
     * Dispatches each result by its request code. The favorite codes need a Long payload, and a
     * data code with the wrong payload type shows the empty state (info) or is ignored (shop).
     */
    override fun <K> showResponse(k: K, msg: Int) {
        when (msg) {
            4116 -> {
                if (k is Long)
                    mIvFavorite.isSelected = true
            }
            4117 -> {
                if (k is Long)
                    mIvFavorite.isSelected = false
            }
            INGREDIENT_INFO_INFO_CODE -> {
                if (k is IngredientInfo) {
                    //赋值
                    this.ingredientInfo = k
                    var nutritionList = k.foodCompPartVO?.compPartVOList
                    if (null != nutritionList) {
                        // Caps the nutrition section at the first three entries. A list of 5
                        // yields indices 0 to 2, and a list of 2 is used whole.
                        if (nutritionList.size > 3) {
                            ingredientsInfoOne.nutritionList = nutritionList.subList(0, 3)
                        } else {
                            ingredientsInfoOne.nutritionList = nutritionList
                        }
                    }
                    ingredientsInfoTwo.cookingList = k.cookingHomeVOList
                    //请求完毕
                    dismissLoading()
                    refreshIngInfo()
                } else {
                    showEmpty(0)
                }
            }
            INGREDIENT_INFO_SHOP_CODE -> {

                // Keeps only ShopInfo items from the untyped list. It rebuilds even when the
                // payload is not a list, so the shop section keeps whatever it held before.
                if (k is ArrayList<*>) {
                    //赋值
                    ingredientsInfoThree.shopList = k.filterIsInstance<ShopInfo>()
                }
                //请求完毕
                dismissLoading()
                refreshIngInfo()
            }
        }
    }

    /**
     * Rebuilds the header and the whole section list from the current holders. It is safe to call
     * on every response because it clears mDatas and mChannels first.
     */
    private fun refreshIngInfo() {
        //赋值
        mIvFavorite.isSelected = ingredientInfo.userBehaviorResult != null && ingredientInfo.userBehaviorResult!!.favoriteFlag == 1
        // Header fields are written only when non-empty, so a blank value keeps the text already
        // on screen.
        ingredientInfo.chName.let {
            if (!it.isNullOrEmpty()) {
                mTvTitleCh.text = ingredientInfo.chName
            }
        }

        ingredientInfo.enName.let {
            if (!it.isNullOrEmpty()) {
                mTvTitleEn.text = ingredientInfo.enName
            }
        }

        //获取标签列表
        ingredientInfo.tags.let {
            if (!it.isNullOrEmpty()) {
                try {
                    // Tags arrive as a JSON string array. For example, ["a","b"] produces two tag
                    // views. A parse failure is caught, and the flow layout keeps its earlier
                    // adapter.
                    var list: List<String> = Gson().fromJson<List<String>>(ingredientInfo.tags, object : TypeToken<List<String>>() {

                    }.type)
                    var tagAdapter = object : TagAdapter<String>(list) {
                        override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                            var tv = inflate(R.layout.layout_home_ingredient_tags, mFlowLayout, false) as TextView
                            tv.text = t
                            return tv
                        }
                    }
                    mFlowLayout.adapter = tagAdapter

                } catch (e: Exception) {

                }
            } else {
                // Hidden when there are no tags. No later branch here sets it visible again.
                mFlowLayout.visibility = View.GONE
            }
        }

        //获取封面图
        ingredientInfo.coverImgUrl.let {
            if (!it.isNullOrEmpty()) {
                ImageLoader.loadImage(mSdvImg, ingredientInfo.coverImgUrl)
            }
        }

        // Sections are added in a fixed order: overview, nutrition, then the text sections, then
        // cooking and shop. Each is added only when its content is present, so list positions
        // shift with the data.
        mDatas.clear()
        mChannels.clear()
        //概述
        ingredientInfo.description.let {
            if (!it.isNullOrEmpty()) {
                var typeTitleContent = IngredientsInfo()
                typeTitleContent.title = "概述"
                typeTitleContent.type = TYPE_TEXT
                typeTitleContent.content = ingredientInfo.description
                mDatas.add(typeTitleContent)
            }
        }

        //营养成分
        var nutritionList = ingredientsInfoOne.nutritionList
        // Adds the shared holder itself rather than a copy, so its title and type are set in
        // place.
        if (null != nutritionList && !nutritionList.isEmpty()) {
            ingredientsInfoOne.title = "营养成分"
            ingredientsInfoOne.type = TYPE_NUTRITIONAL
            mDatas.add(ingredientsInfoOne)
        }

        //食材特征
        ingredientInfo.detail.let {
            if (!it.isNullOrEmpty()) {
                var typeTitleContent = IngredientsInfo()
                typeTitleContent.title = "食材特征"
                typeTitleContent.type = TYPE_TEXT
                typeTitleContent.content = ingredientInfo.detail
                mDatas.add(typeTitleContent)
            }
        }
        //作用
        ingredientInfo.effect.let {
            if (!it.isNullOrEmpty()) {
                var typeTitleContent = IngredientsInfo()
                typeTitleContent.title = "作用"
                typeTitleContent.type = TYPE_TEXT
                typeTitleContent.content = ingredientInfo.effect
                mDatas.add(typeTitleContent)
            }
        }
        //选购建议
        ingredientInfo.suggest.let {
            if (!it.isNullOrEmpty()) {
                var typeTitleContent = IngredientsInfo()
                typeTitleContent.title = "选购建议"
                typeTitleContent.type = TYPE_TEXT
                typeTitleContent.content = ingredientInfo.suggest
                mDatas.add(typeTitleContent)
            }
        }
        //储藏建议
        ingredientInfo.preserve.let {
            if (!it.isNullOrEmpty()) {
                var typeTitleContent = IngredientsInfo()
                typeTitleContent.title = "储藏建议"
                typeTitleContent.type = TYPE_TEXT
                typeTitleContent.content = ingredientInfo.preserve
                mDatas.add(typeTitleContent)
            }
        }
        //食用方法
        ingredientInfo.usageInfo.let {
            if (!it.isNullOrEmpty()) {
                var typeTitleContent = IngredientsInfo()
                typeTitleContent.title = "食用方法"
                typeTitleContent.type = TYPE_TEXT
                typeTitleContent.content = ingredientInfo.usageInfo
                mDatas.add(typeTitleContent)
            }
        }
        //适宜人群
        ingredientInfo.suitable.let {
            if (!it.isNullOrEmpty()) {
                var typeTitleContent = IngredientsInfo()
                typeTitleContent.title = "适宜人群"
                typeTitleContent.type = TYPE_TEXT
                typeTitleContent.content = ingredientInfo.suitable
                mDatas.add(typeTitleContent)
            }
        }
        //禁忌人群
        ingredientInfo.forbid.let {
            if (!it.isNullOrEmpty()) {
                var typeTitleContent = IngredientsInfo()
                typeTitleContent.title = "禁忌人群"
                typeTitleContent.type = TYPE_TEXT
                typeTitleContent.content = ingredientInfo.forbid
                mDatas.add(typeTitleContent)
            }
        }

        //推荐食谱
        if (null != ingredientsInfoTwo.cookingList && !ingredientsInfoTwo.cookingList.isNullOrEmpty()) {
            ingredientsInfoTwo.title = "推荐食谱"
            ingredientsInfoTwo.type = TYPE_COOKING
            mDatas.add(ingredientsInfoTwo)
        }

        // 特别推荐
        if (null != ingredientsInfoThree.shopList && !ingredientsInfoThree.shopList.isNullOrEmpty()) {
            ingredientsInfoThree.title = "特别推荐"
            ingredientsInfoThree.type = TYPE_SHOP
            mDatas.add(ingredientsInfoThree)
        }

        // Builds one tab per section except the cooking and shop ones. Those two are always added
        // last, so tab index i still equals list position i. For example, overview, nutrition and
        // effect give tabs 0 to 2 over rows 0 to 2.
        for (ingredientsInfo in mDatas) {
            var commonIndicatorInfo = CommonIndicatorInfo()
            if (ingredientsInfo.title.equals("推荐食谱") || ingredientsInfo.title.equals("特别推荐")) {
            } else {
                commonIndicatorInfo.title = ingredientsInfo.title
                mChannels.add(commonIndicatorInfo)
            }
        }

        // The indicator must be rebuilt before the list data is set so that its tab count matches
        // the new sections.
        refreshIndicator()
        mAdapter.setNewData(mDatas)
    }

    /**
     * Creates a new navigator and adapter on every refresh, reattaches the helper and selects the
     * first tab. A refresh therefore resets the selection to 0.
     */
    private fun refreshIndicator() {
        val adapter = CommonIndicatorAdapter(mChannels)
        adapter.callbackActivity(this)
        mIndicator.setBackgroundColor(Color.WHITE)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.5f
        commonNavigator.adapter = adapter
        mIndicator.setNavigator(commonNavigator)
        mChannelHelper.attachMagicIndicator(mIndicator)
        mChannelHelper.handlePageSelected(0, false)
    }

    /**
     * Called when a tab is tapped. It selects the tab, then puts that list position at the top
     * with zero offset. This relies on tab index equalling list position, as described above.
     */
    override fun setOnTextChange(index: Int) {
        mChannelHelper.handlePageSelected(index)
        mLayoutManager.scrollToPositionWithOffset(index, 0)
        // Set after the scroll call, so the next onScrolled callback sees it and skips the update.
        isChangeFromTapTab = true

    }

    /**
     * Builds the share content from the loaded ingredient. Before the info response, the fields
     * come from the empty default IngredientInfo.
     */
    private fun shareOnClick() {
        val info = this.ingredientInfo!!
        val config = YdkConfigManager.getConfig(NetworkConfig::class.java)

        //分享
        val model = ShareModel()
        model.type = "auto"
        model.title = info.chName
        model.content = info.description
        // The id is appended directly after the "?" of the web base URL from NetworkConfig, with
        // no parameter name.
        model.url = "${config.getWebBaseUrl()}/fooddetailshare/component?" + mKid
        model.imgUrl = info.coverImgUrl

        SharePopupWindow(this).apply {
            dismissOnTouchOutside(true)
            shareModel(model)
            eventName("food_detail_share_to")
            // Only the first callback is given a body, which shows a success toast; the other two
            // are empty.
            setShareCallback({

                ToastUtils.showShort("分享成功")
            }, { }, {})
            showPopupWindow()
        }
    }

    override fun onResume() {
        super.onResume()
        mCurrentOnResumeTime = System.currentTimeMillis()
    }

     override fun onPause() {
        super.onPause()

        val current = System.currentTimeMillis()
        // Integer division truncates to whole seconds. For example, resuming at 10,000 ms and
        // pausing at 75,500 ms reports 65. The event carries the Chinese name and the duration.
        val second = (current - mCurrentOnResumeTime) / 1000
        val json = JSONObject().apply {
            put("name", ingredientInfo?.chName)
            put("duration_seconds", second)
        }
        GrowingIOUtil.track("shicai_xiangqing_liulan", json)
    }
    override fun getThis(): IIngredientsView = this
}
