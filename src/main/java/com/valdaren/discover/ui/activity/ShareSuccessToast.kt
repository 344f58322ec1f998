/*
 * Share callback that shows a short success toast, whatever integer it receives.
 */
package com.valdaren.discover.ui.activity

import com.blankj.utilcode.util.ToastUtils

internal
/**
 * 分享成功回调
 */
object ShareSuccessToast : (Int) -> Unit {
    override fun invoke(p1: Int) {
        ToastUtils.showShort("分享成功")

    }
}
