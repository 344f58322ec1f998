/*
 * Hands out service interfaces as dynamic proxies whose calls go to one lazily created
 * implementation per interface. The implementation class comes from the interface's
 * ServerAnnotation, is built with its no-argument constructor on the first method call, and is
 * cached in a static map for later calls.
 */
package com.valdaren.im.engine.serve;

import com.valdaren.im.engine.serve.annotation.ServerAnnotation;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class ServerCache {

   /**
    * One implementation per interface class, created on first use and kept for the life of the
    * process.
    */
   private static Map<Class, NIMServe>  NIMServeMap = new HashMap<>();


    // each call is forwarded to the implementation named by the interface's ServerAnnotation
    public static <T extends NIMServe> T  getIMServe(final Class<T> clazz) {

        // A new proxy is made on each call, but every proxy for the same interface reaches the
        // same cached implementation.
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(),
                new Class[]{clazz},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        try {
                            return method.invoke(getMapServer(clazz), args);
                        } catch (InvocationTargetException e) {
                            // Rethrowing the cause lets callers see the implementation's own
                            // exception rather than the reflection wrapper.
                            throw e.getCause();
                        }
                    }
                });
    }

    private static NIMServe getMapServer(Class clazz) {
        NIMServe nimServe = NIMServeMap.get(clazz);
        if (nimServe != null) {
            return nimServe;
        } else {
            // The interface must carry ServerAnnotation; otherwise annotation is null and the next
            // line throws.
            ServerAnnotation annotation = (ServerAnnotation) clazz.getAnnotation(ServerAnnotation.class);
            Class clz = annotation.clazz();
            String details = annotation.details();

            try {
                // Needs an accessible no-argument constructor, and the class must implement
                // NIMServe or the cast fails.
                nimServe = (NIMServe) clz.newInstance();
                NIMServeMap.put(clazz, nimServe);
                return nimServe;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
            // Reached only when instantiation threw; the message includes the annotation's details
            // text.
            throw new IllegalArgumentException(String.format("NIMServe %s 反射异常", details));
        }
    }

}
