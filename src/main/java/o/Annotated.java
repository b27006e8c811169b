/*
 * Describes an element with a name, an indexed list of children that each have a name, annotations
 * and a set flag, and a SerialKind as its metadata. The nested Defaults class gives fixed fallback
 * results for three of the methods, each taking the element as an explicit argument.
 */
package o;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import kotlinx.serialization.descriptors.SerialKind;

public interface Annotated {
    boolean isEnabled();

    String getName();

    boolean isRepeatable();

    int size();

    boolean isSet(int index);

    List<Annotation> getAnnotations();

    List<Annotation> annotationsAt(int index);

    int indexOf(String name);

    String nameAt(int index);

    Annotated at(int index);

    SerialKind getMetadata();

    /**
     * Each helper ignores the element's state and returns a constant: an empty list, or false.
     */
    public static final class Defaults {
        public static List<Annotation> getAnnotations(Annotated annotated) {
            Intrinsics.checkNotNullParameter(annotated, "this");
            return Collections.emptyList();
        }

        public static boolean isRepeatable(Annotated annotated) {
            Intrinsics.checkNotNullParameter(annotated, "this");
            return false;
        }

        public static boolean isEnabled(Annotated annotated) {
            Intrinsics.checkNotNullParameter(annotated, "this");
            return false;
        }
    }
}
