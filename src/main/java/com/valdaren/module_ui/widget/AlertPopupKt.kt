package com.valdaren.module_ui.widget

typealias __Type = () -> Unit
/**
 * Receiver lambda, so a block can call AlertPopup members directly.
 */
typealias __Type2<T> = T.() -> Unit
