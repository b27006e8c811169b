/*
 * Method annotation that carries an array of strings and is kept at runtime, so reflection can
 * read it while the program runs.
 */
package common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})

public @interface MethodValues {
    String[] value();
}
