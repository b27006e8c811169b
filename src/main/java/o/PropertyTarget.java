/*
 * Marker annotation for parameters, methods and fields; declares no elements.
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
@AnnotationMarker
public @interface PropertyTarget {
}
