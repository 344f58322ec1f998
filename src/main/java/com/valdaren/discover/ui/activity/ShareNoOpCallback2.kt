package com.valdaren.discover.ui.activity

internal
object ShareNoOpCallback2 : (Int) -> Unit {
    /**
     * Ignores the result code, for shares that need no feedback.
     */
    override fun invoke(p1: Int) {

    }
}
