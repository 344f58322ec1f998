/*
 * Pairs an integer type tag with a generic, serializable payload.
 */
package com.valdaren.module_chat.model

import java.io.Serializable

class BaseCustomModel<T>(var type: Int, var data: T) : Serializable
