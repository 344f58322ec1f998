/*
 * Runtime-retained annotation for types that records a description in details and a Class in
 * clazz, both required and readable through reflection.
 */
package com.valdaren.im.engine.serve.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 服务注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ServerAnnotation {

    String details();

    Class clazz();
}
