/*
 * Defines the MineItem entries bound by MineMyAdapter-style rows: standalone role, partner, about
 * and settings items, plus the ordered MineItemArray list. The shape matches the
 * MineItemAdapter1Kt entries, but the standalone items also carry a bgType value. Several type
 * strings repeat those in MineItemAdapter1Kt while the titles differ, so any code keyed on type
 * treats those entries as the same. The JvmName exposes these values to Java as MineItemAdapterKt.
 */
@file:JvmName("MineItemAdapterKt")

package com.melmedor.person_center

import com.melmedor.R
import com.valdaren.module_ui.utils.extensions.dp2px

/**
 * Unlike BdyMessageItem1, this item has no spaceHeight.
 */
val BdyMessageItem = MineItem().apply {
    title = "我的服务"
    icon = R.mipmap.icon_body_msg
    type = "bodyMessage"
}
val nutritionistItem = MineItem().apply {
    title = "我是营养师"
    icon = R.mipmap.icon_wsyys
    type = "nutritionist"
    bgType = 0
}
val healthManagerItem = MineItem().apply {
    title = "我是营养管家"
    icon = R.mipmap.icon_wsjkgj
    type = "healthManager"
    bgType = 1
}

var sitNutritionistItem = MineItem().apply {
    title = "我是视频咨询服务专家"
    icon = R.mipmap.icon_sit_nutritionist
    type = "sitNutritionist"
    // This item carries the spacer in this set, while its MineItemAdapter1Kt counterpart does not.
    spaceHeight = dp2px(12)
    bgType = 3
}

var partinerItem = MineItem().apply {
    title = "战略合作伙伴"
    icon = R.mipmap.icon_hzjg
    type = "cooperative_partner"
    bgType = 0
}

var aboutUsItem = MineItem().apply {
    title = "关于我们"
    icon = R.mipmap.icon_gywm
    type = "about_me"
    bgType = 1
}

var settingItem = MineItem().apply {
    title = "设置"
    icon = R.mipmap.icon_sz
    type = "setting"
    bgType = 2
}

/**
 * 菜单项
 */
val MineItemArray: MutableList<MineItem> = mutableListOf<MineItem>(
    //我的收藏
    MineItem().apply {
        title = "收藏商品"
        icon = R.mipmap.icon_mine_wdsc
        type = "mine_favorite"
    },

    //收藏e店
    MineItem().apply {
        title = "收藏e店"
        icon = R.mipmap.icon_mine_sced
        // The type is mine_attention, the same as the entry titled differently in MineItemArray1.
        type = "mine_attention"
    },

    //资源推介
    MineItem().apply {
        title = "资源推介"
        icon = R.mipmap.icon_mine_zytj
        type = "mine_resources"
    },

    //我的钱包
    MineItem().apply {
        title = "我的钱包"
        icon = R.mipmap.icon_mine_wdqb
        type = "mine_wallet"
    },

    //我的推广
    MineItem().apply {
        title = "我的推广"
        icon = R.mipmap.icon_mine_wdtg
        type = "mine_spread_out"
    },

    //测评卡兑换
    MineItem().apply {
        title = "测评卡兑换"
        icon = R.mipmap.icon_mine_cpkdh
        // The type wdyyb is shared with a differently titled entry in MineItemArray1.
        type = "wdyyb"
        spaceHeight = dp2px(12)
    },

    //合作加盟
    MineItem().apply {
        // The quotes are escaped, so the displayed title includes literal quotation marks.
        title = "\"服务商\"入驻"
        icon = R.mipmap.icon_mine_hzjm
        type = "dhzq"
    },

    //客服中心
    MineItem().apply {
        title = "客服中心"
        icon = R.mipmap.icon_mine_kfzx
        type = "kfzx"
    }
)
