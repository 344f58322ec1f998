/*
 * Performs Dagger injection for the activity before the platform onCreate runs, and exposes the
 * injected dispatcher so this activity's fragments can be injected too. RxAppCompatActivity
 * provides the lifecycle events that bindToLife uses.
 */
package com.valdaren.module_core.base.activity

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

open class BaseInjectActivity : RxAppCompatActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var mFragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so fields such as mPresenter are set before
        // subclasses use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return mFragmentInjector
    }
}
