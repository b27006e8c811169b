/*
 * Method annotation kept at runtime, so its fields can be read by reflection.
 */
package common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodInfo {
    boolean enabled() default false;

    String name() default "";

    /**
     * Has no default, so every use must supply it.
     */
    String value();
}
