/*
 * Binds the home feed's seven row kinds from NpHomeInfo items, each view type from 0 to 6 drawn
 * with its own layout. For each row, convert switches on the holder's view type, finds the child
 * views, builds a fresh nested adapter or tag adapter for any list inside the row, and sets click
 * listeners that open activities through Internals or screens through RNUtil. Rows are recycled,
 * so each bind sets visibility both ways and replaces adapters and listeners rather than relying
 * on the view's earlier state. The only state kept across bindings is the banner flag, so how the
 * header row's banner is shown depends on whether that row was bound before.
 */
package com.valdaren.discover.ui.adapter.homeadapter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdaren.discover.R
import com.valdaren.discover.model.NpHomeInfo
import com.valdaren.discover.presenter.NpHomePresenter
import com.valdaren.discover.ui.activity.CookingInfoActivity
import com.valdaren.discover.ui.activity.HomeWrapActivity
import com.valdaren.discover.ui.activity.IngredientsInfoActivity
import com.valdaren.discover.ui.adapter.newsadapter.NewsMultiAdapter
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.gridLayoutManager
import com.valdaren.module_core.common.extensions.horizontalLinearLayoutManager
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_core.model.NpHomeWrapEntity
import com.valdaren.module_course.model.LecturerEntity
import com.valdaren.module_ui.model.CommonBannerInfo
import com.valdaren.module_ui.utils.BannerLinkUtil
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.banner.XBanner
import com.valdaren.module_ui.widget.flowlayout.FlowLayout
import com.valdaren.module_ui.widget.flowlayout.TagAdapter
import com.valdaren.module_ui.widget.flowlayout.TagFlowLayout
import com.valdaren.module_ui.widget.grace_viewpager.GraceViewPager
import com.valdaren.module_ui.widget.rv_item_decoration.HorizontalItemDecoration

import org.json.JSONException
import org.json.JSONObject

/**
 * Starts with no data, since the base class gets a null list; each item must report one of the
 * view types registered in init.
 */
class NpHomeAdapter(presenter: NpHomePresenter) : BaseMultiItemQuickAdapter<NpHomeInfo, BaseViewHolder>(null) {

    private var mPresenter = presenter
    /**
     * Stays true until the header row is first bound. With an empty bannerInfos on the first bind,
     * the banner is still shown and given the empty list, and the flag turns false; an empty list
     * on any later bind hides it.
     */
    private var mBannerFirst = true

    /**
     * These type numbers are the only values the when in convert handles.
     */
    init {
        addItemType(0, R.layout.item_home_header)
        addItemType(1, R.layout.item_home_expert)
        addItemType(2, R.layout.item_home_headth_info)
        addItemType(3, R.layout.item_home_course)
        addItemType(4, R.layout.item_home_ingredient)
        addItemType(5, R.layout.item_home_cooking)
        addItemType(6, R.layout.item_home_questionnaire)
    }

    /**
     * Every branch sets up only the views inside its own row's layout, so a view id looked up in
     * one branch is expected to exist only in that type's layout.
     */
    override fun convert(helper: BaseViewHolder, item: NpHomeInfo) {
        when (helper.itemViewType) {
            0 -> {//banner+banner下4个功能
                //banner展示
                val xbanner = helper.getView<XBanner>(R.id.home_header_xb)
                // The cast needs each banner entry to be a CommonBannerInfo, or the click throws
                // ClassCastException. Navigation runs before tracking, so a JSONException while
                // building the event only drops the event and prints the trace.
                xbanner.setOnItemClickListener(object : XBanner.OnItemClickListener {
                    override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
                        val cmmonBannerInfo = model as CommonBannerInfo
                        BannerLinkUtil.jumpTo(mContext, cmmonBannerInfo.gotoType, cmmonBannerInfo.gotoSource, cmmonBannerInfo.name)
                        try {
                            val jsonObject=JSONObject()
                            jsonObject.put("bannar_gotoSource",cmmonBannerInfo.gotoSource)
                            jsonObject.put("bannar_name",cmmonBannerInfo.name)
                            jsonObject.put("picture_url",cmmonBannerInfo.imageSource)
                            GrowingIOUtil.track("bannar_click",jsonObject)
                        }catch (e:JSONException){
                            e.printStackTrace()
                        }
                    }
                })

                // Both branches set visibility explicitly because a recycled holder may still
                // carry the other state from an earlier bind.
                if (item.bannerInfos.isEmpty() && !mBannerFirst) {
                    xbanner.visibility = View.GONE
                } else {
                    mBannerFirst = false
                    xbanner.visibility = View.VISIBLE
                    xbanner.setBannerData(item.bannerInfos)
                }
                //item中包含recycleview
                val homeHeaderRecycler=helper.getView<RecyclerView>(R.id.home_header_rv)
                // Four columns; nested scrolling is turned off so the inner grid does not scroll
                // apart from the outer feed.
                homeHeaderRecycler.layoutManager=mContext.gridLayoutManager(4)
                homeHeaderRecycler.isNestedScrollingEnabled=false
                val homeHeaderAdapter=HomeHeaderAdapter()
                homeHeaderRecycler.adapter=homeHeaderAdapter
                homeHeaderAdapter.setNewData(item.tabList)
                // The position indexes homeHeaderAdapter.data; positions 1 and 6 do nothing, and
                // every other tab passes its own entry to HomeWrapActivity under common_wrap_key.
                homeHeaderAdapter.setOnItemClickListener { _, _, position ->
                    if (position==5){//跳转到已购列表页
                        RNUtil.openRNPage(mContext,"QuestionListDetailScreen")
                    }else if (position==6||position==1){

                    }else{
                        Internals.internalStartActivity(mContext, HomeWrapActivity::class.java, arrayOf(Pair("common_wrap_key",homeHeaderAdapter.data[position])))
                    }
                }
            }
            1 ->//专家团
            {
                val expertFlowLayout=helper.getView<TagFlowLayout>(R.id.home_header_flowlayout)
                // Tags beyond the second line are not shown.
                expertFlowLayout.setMaxLine(2)
                val expertAdapter=object :TagAdapter<LecturerEntity>(item.lecturerInfos){
                    override fun getView(parent: FlowLayout?, position: Int, t: LecturerEntity?): View {
                        // Inflated with attachToRoot false so the flow layout adds the view
                        // itself; the layout's root must be a TextView for the cast, and a null
                        // entity gives null text.
                        return mLayoutInflater.inflate(R.layout.item_np_home_expert_group_tag,
                                expertFlowLayout, false).apply { (this as TextView).text = t?.userName }
                    }

                }
                expertFlowLayout.adapter=expertAdapter
                helper.getView<View>(R.id.home_header_view_expert).setOnClickListener{
                    RNUtil.openRNPage(mContext,"ExpertGroupList")
                }
                // The flow adapter is set even on an empty list; only the container is hidden, and
                // it is shown again when a later item has lecturers.
                if (item.lecturerInfos.isNullOrEmpty())
                {
                    helper.getView<ConstraintLayout>(R.id.home_header_cl_expert).visibility=View.GONE
                }else{
                    helper.getView<ConstraintLayout>(R.id.home_header_cl_expert).visibility=View.VISIBLE
                }

            }
            2 -> {//咨询
                helper.setText(R.id.home_common_cl_tv, "今日健康热点")
                val headthRecycleView = helper.getView<RecyclerView>(R.id.home_headth_info_rv)
                // A recycled holder keeps its decorations, so adding one only when none exist
                // keeps a single divider (16dp margins, size 1) instead of stacking another on
                // every bind.
                if (headthRecycleView.itemDecorationCount == 0) {
                    headthRecycleView.addItemDecoration(HorizontalItemDecoration.Builder(mContext).margin(dp2px(16)).size(1)
                            .color(mContext.findColor(R.color.COLOR_E4E4E4)).build())
                }
                headthRecycleView.layoutManager = mContext.verticalLinearLayoutManager()
                val newsMultiAdapter = NewsMultiAdapter(false)
                headthRecycleView.adapter = newsMultiAdapter
                newsMultiAdapter.setNewData(item.newsEntityList)

                // Each section's title row opens HomeWrapActivity with a wrap entity holding a
                // title and that section's own fragmentTag value.
                helper.getView<ConstraintLayout>(R.id.home_common_cl).setOnClickListener { Internals.internalStartActivity(mContext, HomeWrapActivity::class.java,
                        arrayOf(Pair("common_wrap_key",NpHomeWrapEntity("健康百科",fragmentTag = 65536)))) }
            }
            3 -> {//课程
                helper.setText(R.id.home_common_cl_tv, "营养健康学院")
                val gracevp = helper.getView<GraceViewPager>(R.id.home_course_grace_vp)
                // Hiding both the title row and the pager removes the whole section when there are
                // no courses; the else branch must restore both for recycled rows.
                if (item.courseInfoList.size == 0) {
                    helper.getView<ConstraintLayout>(R.id.home_common_cl).visibility = View.GONE
                    gracevp.visibility = View.GONE
                } else {
                    helper.getView<ConstraintLayout>(R.id.home_common_cl).visibility = View.VISIBLE
                    gracevp.visibility = View.VISIBLE
                    // one page of four courses for each entry of the list
                    gracevp.setGraceAdapter(HomeCourseVpAdapter(item.courseInfoList.toMutableList()))
                }
            }
            4 -> {//食材营养
                helper.setText(R.id.home_common_cl_tv, "食材营养")
                val ingredientRecycler = helper.getView<RecyclerView>(R.id.home_ingredient_rv)
                ingredientRecycler.layoutManager = mContext.horizontalLinearLayoutManager()
                val homeIngredientAdapter = HomeIngredientAdapter()
                ingredientRecycler.adapter = homeIngredientAdapter
                ingredientRecycler.isNestedScrollingEnabled=false
                homeIngredientAdapter.setNewData(item.ingredientList)
                // Passes the tapped entry's kid under the key "kid"; the click reads from the
                // adapter's current data, not from item.
                homeIngredientAdapter.setOnItemClickListener { _, _, position ->
                    Internals.internalStartActivity(mContext, IngredientsInfoActivity::class.java, arrayOf(Pair("kid", homeIngredientAdapter.data[position].kid)))
                }
                // Same pattern as the health row: the title row opens HomeWrapActivity with this
                // section's title and fragmentTag.
                helper.getView<ConstraintLayout>(R.id.home_common_cl).setOnClickListener { Internals.internalStartActivity(mContext, HomeWrapActivity::class.java,
                        arrayOf(Pair("common_wrap_key",NpHomeWrapEntity("食材营养",fragmentTag = 65538)))) }

            }
            5 -> {//厨房故事
                helper.setText(R.id.home_common_cl_tv, "厨房故事")
                val cookingRecycler = helper.getView<RecyclerView>(R.id.home_cooking_rv)
                cookingRecycler.layoutManager = mContext.horizontalLinearLayoutManager()
                val homeCookingAdapter = HomeCookingAdapter()
                cookingRecycler.adapter = homeCookingAdapter
                cookingRecycler.isNestedScrollingEnabled=false
                homeCookingAdapter.setNewData(item.cookingList)
                // As with ingredients, the tapped entry's kid is passed under "kid", here to
                // CookingInfoActivity.
                homeCookingAdapter.setOnItemClickListener { _, _, position ->
                    Internals.internalStartActivity(mContext, CookingInfoActivity::class.java, arrayOf(Pair("kid", homeCookingAdapter.data[position].kid)))
                }
                helper.getView<ConstraintLayout>(R.id.home_common_cl).setOnClickListener {
                    Internals.internalStartActivity(mContext, HomeWrapActivity::class.java,
                            arrayOf(Pair("common_wrap_key",NpHomeWrapEntity("科学烹饪",fragmentTag = 65539))))
                }
            }
            6 -> {//在家营养健康测评
                // Top padding of 25dp and bottom of 10dp, set on every bind, so the value never
                // accumulates.
                helper.getView<ConstraintLayout>(R.id.home_questionnaire_common_cl).setPadding(0,dp2px(25),0,dp2px(10))
                helper.setText(R.id.home_common_cl_tv, "居家营养健康测评")
                helper.getView<ImageView>(R.id.home_common_cl_iv).visibility = View.GONE
                // Counts are summed with null counted as zero; for counts 3, null and 5 the label
                // reads "共8 份".
                var num = 0
                item.questionNaireList.forEach {
                    num += it.count?:0
                }
                helper.setText(R.id.home_questionnaire_tv_num, "共$num 份")
                //查看我的健康报告
                helper.getView<SimpleDraweeView>(R.id.home_questionnaire_sdv).setOnClickListener{
                    RNUtil.openRNPage(mContext,"HealthDetailScreen")
                }

                val questionnaireRecycler = helper.getView<RecyclerView>(R.id.home_questionnaire_rv)
                val questionnaireAdapter = HomeQuestonnaireAdapter()
                questionnaireRecycler.layoutManager = mContext.gridLayoutManager(2)
                questionnaireRecycler.adapter = questionnaireAdapter
                questionnaireRecycler.isNestedScrollingEnabled=false
                questionnaireAdapter.setNewData(item.questionNaireList)
                // Reads the tapped entry from item.questionNaireList, the same list handed to the
                // adapter when this row was bound.
                questionnaireAdapter.setOnItemClickListener { _, _, position ->
                    val nutritionInfo = item.questionNaireList[position]
                    var type = nutritionInfo.type
                    val classifyCode = nutritionInfo.classifyCode.toString()
                    val classifyName = nutritionInfo.classifyName
                    val free = nutritionInfo.free
                    // Only an explicit false fires the tracking event; true or null skips it.
                    if (free == false){
                        GrowingIOUtil.track("nutrition_test_enter", JSONObject())
                    }
                    when(type){
                        //自己检测
                        1->{
                            // On a logged-in user the self-check screen opens with the entry's
                            // name and code; otherwise the Login modal opens instead.
                            mContext.isLogin(success = {
                                val map: Map<String, Any> = Gson().let {
                                    it.fromJson<Map<String, Any>>(it.toJsonTree(nutritionInfo), object : TypeToken<Map<String, Any>>() {}.type)
                                }
                                with(map) {
                                    val bundle = Bundle()
                                    bundle.putString("sourceName",classifyName)
                                    bundle.putString("classifyCode",classifyCode)
                                    RNUtil.openRNPage(mContext, "SelfQuestionScreen",bundle)
                                }
                            }, no = {
                                RNUtil.openRNModal(mContext, "Login", null)
                            })

                        }
                        //生活活动能力评估/营养风险筛查||认知+抑郁筛查
                        2->{
                            // This type passes only classifyCode, not the name.
                            val bundle = Bundle()
                            bundle.putString("classifyCode",classifyCode)
                            RNUtil.openRNPage(mContext,"QuestionnaireScreen",bundle)
                        }
                        //独立生活能力评估
                        3->{
                            // Opens without a bundle; any type other than 1, 2 or 3 does nothing
                            // on click.
                            RNUtil.openRNPage(mContext,"QuestionListDetailScreen")
                        }
                    }

                }

            }
        }
    }
}
