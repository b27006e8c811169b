/*
 * Casts each input to a protobuf lite message and asks it for a new mutable instance.
 */
package o;

import com.google.protobuf.GeneratedMessageLite;

final class NewInstanceFunction implements ObjectFunction {
    @Override
    public Object valueOf(Object obj) {
        return ((GeneratedMessageLite) obj).values(GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE);
    }
}
