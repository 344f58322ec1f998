package com.taobao.android.alimedia;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The beauty filter's native library (libtao_alimedia) can't be loaded on the JVM: the constructor
 * skips loadLibrary, the asset copy and the native debug switch. No handle is ever created, so
 * filterOn/setBeautifyParam keep their values in the Java fields and never reach the natives.
 */
@Implements(AliTaoBeautify.class)
public class ShadowAliTaoBeautify {
    @Implementation
    protected void __constructor__(Context context) {
    }
}
