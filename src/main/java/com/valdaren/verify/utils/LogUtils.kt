/*
 * Writes a message to the Android log at info level under one fixed tag.
 */
package com.valdaren.verify.utils

import android.util.Log

fun logI(msg:String){
    Log.i("ssssss",msg)
}
