/*
 * Contract for a view that receives a nullable community topic page plus a load-type code.
 */
package com.valdaren.module_group.ui.views

import com.valdaren.module_core.base.IBaseView
import com.valdaren.module_group.model.CommunityTopicModel

interface ICommunityFocusView : IBaseView {
    fun showCommunityTopics(model: CommunityTopicModel?, loadType: Int)
}
