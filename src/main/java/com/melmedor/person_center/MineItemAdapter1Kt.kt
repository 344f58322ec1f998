/*
 * Defines the menu entries that MineItemAdapter1 binds, as top-level values. There are standalone
 * role and about items, and the ordered MineItemArray1 list. Each entry has a title, an icon
 * resource and a type string that tells entries apart. Entries that set spaceHeight to dp2px(12)
 * are drawn with a 12 dp spacer and no divider line. The JvmName lets Java reach these values
 * through the class MineItemAdapter1Kt.
 */
@file:JvmName("MineItemAdapter1Kt")

package com.melmedor.person_center

import com.melmedor.R
import com.valdaren.module_ui.utils.extensions.dp2px

val BdyMessageItem1 = MineItem1().apply {
    title = "我的服务"
    icon = R.mipmap.icon_body_msg
    type = "bodyMessage"
    // This is the only standalone item here with a spacer, so it is drawn without a divider.
    spaceHeight = dp2px(12)
}
val NutritionistItem1 = MineItem1().apply {
    title = "我是营养师"
    icon = R.mipmap.icon_wsyys
    type = "nutritionist"
}
val HealthManagerItem1 = MineItem1().apply {
    title = "我是营养管家"
    icon = R.mipmap.icon_wsjkgj
    type = "healthManager"
}
/**
 * It is declared var, unlike the three values above, so the reference can be replaced at runtime.
 */
var SitNutritionistItem1 = MineItem1().apply {
    title = "我是视频咨询服务专家"
    icon = R.mipmap.icon_sit_nutritionist
    type = "sitNutritionist"
}

var AboutUsItem1 = MineItem1().apply {
    title = "关于我们"
    icon = R.mipmap.icon_gywm
    type = "about_me"
}

/**
 * 菜单项
 */
val MineItemArray1: MutableList<MineItem1> = mutableListOf<MineItem1>(
    //营养治疗方案
    MineItem1().apply {
        title = "我的营养治疗方案"
        icon = R.mipmap.icon_wdjbyy
        type = "mine_plan"
    },
    //我的关注
    MineItem1().apply {
        title = "我的关注"
        icon = R.mipmap.icon_wdgz
        type = "mine_attention"
    },

    //我的收藏
    MineItem1().apply {
        title = "我的收藏"
        icon = R.mipmap.icon_wdsc
        type = "mine_favorite"
    },

    //资源推介
    MineItem1().apply {
        title = "资源推介"
        icon = R.mipmap.icon_zytj
        type = "mine_resources"
        // The spacer here marks the end of the first group of four entries.
        spaceHeight = dp2px(12)
    },

    //我的推广
    MineItem1().apply {
        title = "我的推广"
        icon = R.mipmap.icon_wdtg
        type = "mine_spread_out"
    },

    //我的钱包
    MineItem1().apply {
        title = "我的钱包"
        icon = R.mipmap.icon_wdqb
        type = "mine_wallet"
    },

    //我的营养贝
    MineItem1().apply {
        title = "我的营养贝"
        icon = R.mipmap.icon_wdyyb
        type = "wdyyb"
        // The spacer here closes the second group, which runs from the promotion entry to this
        // one.
        spaceHeight = dp2px(12)
    },

    //客服中心
    MineItem1().apply {
        title = "客服中心"
        icon = R.mipmap.icon_kfzx
        type = "kfzx"
    },

    //战略合作伙伴
    MineItem1().apply {
        title = "战略合作伙伴"
        icon = R.mipmap.icon_hzjg
        type = "hzjg"
    }
)
