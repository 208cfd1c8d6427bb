package com.weldevio.synonymsantonymslearner.NewNews.utils.validation.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 正则表达式注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Regex {

    /**
     * 验证的顺序
     * @return int
     */
    int order();

    /**
     * 正则表达式模式
     * @return String
     */
    String pattern() default ".";

    /***
     * 正则表达式模式 资源文件ID
     * @return int
     */
    int patternResId() default 0;

    /**
     * 是否去除首尾空格
     * @return boolean
     */
    boolean trim() default true;

    /**
     * 自定义 错误提示语
     * @return String
     */
    String message() default "";

    /**
     * 自定义 错误提示语 资源文件ID
     * @return int
     */
    int messageResId() default 0;
}
