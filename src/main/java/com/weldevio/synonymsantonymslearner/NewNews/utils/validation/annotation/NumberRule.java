package com.weldevio.synonymsantonymslearner.NewNews.utils.validation.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Read through reflection at run time and only on fields. Unset gt and eq default to
 * Double.MAX_VALUE; lt defaults to Double.MIN_VALUE, the smallest positive double, not the most
 * negative.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NumberRule {

    /**
     * 验证的顺序
     * @return int
     */
    int order();

    /**
     * 数值类型
     * @return NumberType
     */
    NumberType type();

    enum NumberType {INTEGER, LONG, FLOAT, DOUBLE}

    /**
     * 判断大于
     * @return double
     */
    double gt() default Double.MAX_VALUE;

    /**
     * 判断小于
     * @return double
     */
    double lt() default Double.MIN_VALUE;

    /**
     * 判断等于
     * @return double
     */
    double eq() default Double.MAX_VALUE;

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
