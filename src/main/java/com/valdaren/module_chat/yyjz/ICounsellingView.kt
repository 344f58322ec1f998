/*
 * View contract the counselling presenter reports to, adding nothing to IBaseView.
 */
package com.valdaren.module_chat.yyjz

import com.valdaren.module_core.base.IBaseView

interface ICounsellingView : IBaseView
