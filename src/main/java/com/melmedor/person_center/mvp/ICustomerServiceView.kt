/*
 * View contract for the customer-service screen, adding nothing to IBaseView.
 */
package com.melmedor.person_center.mvp

import com.valdaren.module_core.base.IBaseView

interface ICustomerServiceView : IBaseView
