/*
 * Function types for AlertPopup's button callbacks and its receiver-style setup block.
 */
package com.valdaren.module_ui.widget

typealias AlertAction = () -> Unit
typealias AlertSetup<T> = T.() -> Unit
