/*
 * Method annotation kept at runtime. It carries one permission string in value, which can be read
 * by reflection before the method runs.
 */
package com.solvotec.lib_common.aspectj;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记方法执行前需要的权限
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ICheckPermission {
    String value();
}
