/*
 * Declares no members of its own and takes everything from IBaseView.
 */
package com.bravavel.moudle_store.ui.views

import com.valdaren.module_core.base.IBaseView

interface IStoreHomeView  : IBaseView
