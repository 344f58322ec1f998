/*
 * Handles taps on rows of the fragment's mMineMyAdapter list by switching on the row's type
 * string. Most types open a React Native page through the fragment or RNUtil. "dhzq" opens a web
 * view on a configured URL, and "kfzx" starts a native activity from the isLogin block. Three
 * types share MyCollectionScreen and differ only in the type argument they pass. Unmatched types
 * are ignored.
 */
package com.melmedor.person_center

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.network.NetworkConfig
import ydk.core.YdkConfigManager

class MineItemClickListener(private val fragment: MineFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        // The row is read from fragment.mMineMyAdapter, not from the adapter argument, so position
        // must be a valid index into that adapter's data.
        when (fragment.mMineMyAdapter.data[position].type) {
            "mine_wallet"//我的钱包
            -> {
                fragment.openRNPage("MineWallet")
            }
            //立即兑换
            "dhzq" -> {
                val networkConfig =
                    YdkConfigManager.getConfig(
                        NetworkConfig::class.java
                    )
                val bundle = Bundle()
                val sourceBundle = Bundle()
                // The page address is the configured web base URL with "/attract" appended, e.g.
                // base "X" gives "X/attract", wrapped in a "source" bundle.
                sourceBundle.putString("uri", networkConfig.webBaseUrl + "/attract")
                bundle.putBundle("source", sourceBundle)
                // The tapped row's own title becomes the web view header.
                bundle.putString("headerTitle", fragment.mMineMyAdapter.data[position].title)
                RNUtil.openRNPage(fragment.context, "WebView", bundle)
            }
            "kfzx" -> {
                isLogin(fragment) {
                    // activity is null when the fragment is detached, and let then skips starting
                    // the activity.
                    fragment.activity?.let {
                        Internals.internalStartActivity(it, CustomerServiceHomeActivity::class.java, arrayOf())
                    }
                }
            }
            //我的优惠卷
            "wdyyb" -> {
                fragment.openRNPage("CardExchange")
            }
            //我要推广
            "mine_spread_out" -> {
                fragment.openRNPage("SpreadOutPage")
            }
            //我的计划
            "mine_plan" -> {
                // MyCollectionScreen is reused: "goods" here, "store" for mine_attention, and no
                // type for mine_favorite.
                val bundle = Bundle()
                bundle.putString("type", "goods")
                RNUtil.openRNPage(fragment.context, "MyCollectionScreen", bundle)
            }
            "mine_favorite"//我的菜谱
            -> {
                fragment.openRNPage("MyCollectionScreen")
            }
            "mine_attention"//我的门店
            -> {
                val bundle = Bundle()
                bundle.putString("type", "store")
                RNUtil.openRNPage(fragment.context, "MyCollectionScreen", bundle)
            }
            //我的资源
            "mine_resources" -> {
                fragment.openRNPage("HaveResourceScreen")
            }
        }
    }
}
