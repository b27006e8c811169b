/*
 * Appends one element to an Appendable: the transform's text if a transform is given, else the
 * element as a CharSequence, a Character as one char, or String.valueOf for anything else.
 */
package o;

import java.io.IOException;
import kotlin.jvm.functions.Function1;

class StringAppender {
    public static final <T> void appendElement(Appendable appendable, T element, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        ExpressionChecks.InstrumentAction((Object) appendable, "<this>");
        if (transform != null) {
            appendable.append(transform.invoke(element));
        } else if (element == null ? true : element instanceof CharSequence) {
            appendable.append((CharSequence) element);
        } else if (element instanceof Character) {
            appendable.append(((Character) element).charValue());
        } else {
            appendable.append((CharSequence) String.valueOf(element));
        }
    }

    public StringAppender() {
    }
}
