/*
 * Runtime-visible type annotation with a required string value and four flags; enabled defaults to
 * true, and deprecated, optional and readOnly default to false.
 */
package common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeOptions {
    boolean deprecated() default false;

    boolean enabled() default true;

    boolean optional() default false;

    boolean readOnly() default false;

    String value();
}
