/*
 * Runtime-retained annotation for fields and methods that carries a required name plus optional
 * aliases, which are empty unless given.
 */
package app;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
@Documented
public @interface FieldName {
    String[] aliases() default {};

    String name();
}
