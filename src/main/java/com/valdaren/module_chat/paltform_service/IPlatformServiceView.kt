/*
 * Contract the customer service activity exposes to its presenter; it adds nothing beyond
 * IBaseView.
 */
package com.valdaren.module_chat.paltform_service

import com.valdaren.module_core.base.IBaseView

interface IPlatformServiceView : IBaseView {


}
