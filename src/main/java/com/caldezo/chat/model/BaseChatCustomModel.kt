/*
 * Serializable holder pairing an integer type tag with a payload of any type.
 */
package com.caldezo.chat.model

import java.io.Serializable

class BaseChatCustomModel<T> constructor(var type:Int ,var data:T) :Serializable
