/*
 * Marks methods, constructors or fields with a flag that is kept at run time for reflection, where
 * enabled is true unless set otherwise.
 */
package app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
public @interface MemberFlag {
	boolean enabled() default true;
}
