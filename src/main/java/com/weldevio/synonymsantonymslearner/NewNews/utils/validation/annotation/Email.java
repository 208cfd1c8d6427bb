package com.weldevio.synonymsantonymslearner.NewNews.utils.validation.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Email验证注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Email {

    /**
     * 验证的顺序
     * @return int
     */
    int order();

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
