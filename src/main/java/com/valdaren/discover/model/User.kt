/*
 * Holds a nullable userName and userExt; data class gives value equality.
 */
package com.valdaren.discover.model

data class User(var userName: String? = null,
           var userExt: String? = null)
