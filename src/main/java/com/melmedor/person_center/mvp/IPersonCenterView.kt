/*
 * View contract for the personal-center header and for opening the login page.
 */
package com.melmedor.person_center.mvp

import com.valdaren.api.entity.PersonalInfoVO
import com.valdaren.module_core.base.IBaseView

interface IPersonCenterView : IBaseView {

    fun updateHeaderView(personalInfoVO: PersonalInfoVO?)

    fun openLogonPage()
}
