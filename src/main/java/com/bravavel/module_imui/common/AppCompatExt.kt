package com.bravavel.module_imui.common

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * AppCompatExt 扩展方法
 */

/**
 * Activity 加载 fragment.
 *
 * @param fragment
 * @param frameId
 * @return
 */
fun AppCompatActivity.replaceFragmentInActivity(fragment: Fragment, @IdRes frameId: Int): Fragment {
    // replace() removes every fragment currently in the frameId container, then adds this one; the
    // same instance is returned for chaining.
    supportFragmentManager.transact {
        replace(frameId, fragment)
    }
    return fragment
}

/**
 * Activity 加载 fragment 不销毁当前fragment.
 *
 * @param fragment
 * @param tag
 */
fun AppCompatActivity.addFragmentToActivity(fragment: Fragment, tag: String) {
    // No container id is given, so the fragment is added without a view slot, and fragments
    // already shown are kept.
    supportFragmentManager.transact {
        add(fragment, tag)
    }
}

/**
 *
 * extend function FragmentManager(FragmentManager为要扩展的类，函数名称可以自定义)
 *@param FragmentTransaction函数参数可以自定义
 *需要了解kotlin的扩展方法，语法
 */
private inline fun FragmentManager.transact(action: FragmentTransaction.() -> Unit) {
    //调用FragmentManger+beginTransaction()及fragmentTransaction
    var fragmentTransaction = beginTransaction()
    //调用了action函数，函数也就是add/remove，而周围添加的才是所谓的extend
    //fragment事务函数，并提交commit
    fragmentTransaction.action()
    // commit() only schedules the transaction. It must run before the activity saves its state, or
    // commit() throws IllegalStateException.
    fragmentTransaction.commit()
}
