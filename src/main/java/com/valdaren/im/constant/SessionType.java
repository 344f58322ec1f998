/*
 * Marker annotation for parameters and fields; it carries no values and is discarded after
 * compiling.
 */
package com.valdaren.im.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ ElementType.PARAMETER, ElementType.FIELD })
public @interface SessionType {
}
