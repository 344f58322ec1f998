/*
 * An event value that carries only a string type tag.
 */
package com.valdaren.module_ui

data class BaseEvent(val type: String)
