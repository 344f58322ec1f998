/*
 * Shows six fixed entries, each with a title, description, header image and colours, in a grid and
 * routes taps by position. initView binds the RecyclerView from the inflated layout, attaches the
 * adapter and layout manager, hands the adapter the list, then registers the click listener.
 * Positions 3 and 4 open named screens through RNUtil. Every other position reflectively calls a
 * static startHomeWrapActivity with the host activity and the tapped entity, and logs any failure.
 */
package com.valdaren.module_course.ui.fragment

import android.content.Context
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.extensions.gridLayoutManager
import com.valdaren.module_core.model.NpHomeWrapEntity
import com.valdaren.module_course.R
import com.valdaren.module_course.presenter.CollegeHomePresenter
import com.valdaren.module_course.ui.adapter.EncyclopediaAdapter
import com.valdaren.module_course.ui.views.ICollegeHomeView
import com.valdaren.module_ui.utils.LogUtil
import com.valdaren.module_ui.utils.RNUtil

class EncyclopediaFragment : BaseFragment<ICollegeHomeView, CollegeHomePresenter>(), ICollegeHomeView {
    override fun getThis(): ICollegeHomeView {
        return this
    }

    override fun initData() {

    }

    /**
     * Order matters: the click listener switches on position, so index 3 (问答库) and 4 (名词解释) get
     * their own screens. Moving entries would send different ones there.
     */
    private var mDatas = mutableListOf(
            NpHomeWrapEntity(
                    fragmentTag = 65538,
                    title = "食材营养",
                    desc = "海量食材里面的营养成分让您一目了然",
                    headerImg = R.mipmap.baike_one,
                    titleBgColor = R.color.COLOR_409AFF,
                    txtContentColor = R.color.COLOR_346EDC,
                    itemBgColor = R.color.COLOR_E8F3FF),

            NpHomeWrapEntity(
                    fragmentTag = 65539,
                    title = "美味食谱",
                    desc = "美味且营养丰富的佳肴让您胃口大开",
                    headerImg = R.mipmap.baike_two,
                    titleBgColor = R.color.COLOR_FC7E61,
                    txtContentColor = R.color.COLOR_DA593B,
                    itemBgColor = R.color.COLOR_FAEEEB),

            NpHomeWrapEntity(
                    fragmentTag = 65540,
                    title = "三减三健",
                    desc = "高盐、高油、高糖对身体危害极大，千万不可大意",
                    headerImg = R.mipmap.baike_three,
                    titleBgColor = R.color.COLOR_41D282,
                    txtContentColor = R.color.COLOR_0DAA57,
                    itemBgColor = R.color.COLOR_E5F9EF),

            NpHomeWrapEntity(
                    fragmentTag = 65541,
                    title = "问答库",
                    desc = "你问我答，对你不理解的部分问题进行解释",
                    headerImg = R.mipmap.baike_four,
                    titleBgColor = R.color.COLOR_FFB100,
                    txtContentColor = R.color.COLOR_D89807,
                    itemBgColor = R.color.COLOR_FFF8E7),

            NpHomeWrapEntity(
                    fragmentTag = 65542,
                    title = "名词解释",
                    desc = "对专业术语的解释让您轻松了解",
                    headerImg = R.mipmap.baike_five,
                    titleBgColor = R.color.COLOR_42C3DF,
                    txtContentColor = R.color.COLOR_149DBA,
                    itemBgColor = R.color.COLOR_E7F6F9),

            NpHomeWrapEntity(
                    fragmentTag = 65543,
                    title = "平台要略",
                    desc = "告诉您“营养e生APP”如何为您的健康服务",
                    headerImg = R.mipmap.baike_six,
                    titleBgColor = R.color.COLOR_D8AF6E,
                    txtContentColor = R.color.COLOR_C08322,
                    itemBgColor = R.color.COLOR_F8F1E6)

            )

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mRv: RecyclerView
    private lateinit var mAdapter: EncyclopediaAdapter

    override fun getLayoutRes(): Int {
        return R.layout.fragment_encyclopedia
    }

    override fun initView() {
        // If the fragment has no view yet, the null result fails the cast and throws, so this
        // needs to run after the view is created.
        mRv = view?.findViewById<View>(R.id.encyclopedia_rv) as RecyclerView

        mAdapter = EncyclopediaAdapter()
        mRv.adapter = mAdapter
        mRv.layoutManager = gridLayoutManager(2)

        // Clicks read the entity back from adapter.data by position, so this list must be set
        // before any tap.
        mAdapter.setNewData(mDatas)

        mAdapter.setOnItemClickListener { adapter, _, p ->
            // Items 3 and 4 open React Native pages, the rest go through StartUtils
            if (p == 3) {
                RNUtil.openRNPage(mContext,"QuestionListDetailScreen");
            } else if (p == 4) {
                RNUtil.openRNPage(mContext,"NounSexplanationScreen");
            } else {
                // StartUtils is looked up by name at runtime
                try {
                    // A missing class throws ClassNotFoundException. A missing method with exactly
                    // (Context, NpHomeWrapEntity) parameters throws NoSuchMethodException. Both
                    // end in the catch below.
                    val clazz = Class.forName("com.valdaren.discover.common.utils.StartUtils")
                    // Passing null as the receiver only works if the method is static. Exceptions
                    // thrown inside it arrive wrapped in InvocationTargetException, which
                    // Throwable also catches.
                    clazz.getMethod("startHomeWrapActivity",Context::class.java,NpHomeWrapEntity::class.java)
                            .invoke(null,activity,adapter.data[p])
                } catch (e: Throwable) {
                    // The tap then has no further effect beyond this logged stack trace.
                    LogUtil.e("----------" + Log.getStackTraceString(e));
                }
            }
        }
    }
}
