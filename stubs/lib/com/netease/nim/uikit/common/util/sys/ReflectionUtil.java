// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.common.util.sys.ReflectionUtil.
package com.netease.nim.uikit.common.util.sys;

import java.lang.reflect.Method;

public class ReflectionUtil {
    /** Calls the named method (declared on the object's class or a superclass); null when there is none or it throws. */
    public static Object invokeMethod(Object target, String methodName, Object[] args) {
        Object[] params = args == null ? new Object[0] : args;
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(methodName) && m.getParameterTypes().length == params.length) {
                    try {
                        m.setAccessible(true);
                        return m.invoke(target, params);
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
