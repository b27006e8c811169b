package o;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotation PropertyTarget names; it holds nothing of its own.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AnnotationMarker {}
