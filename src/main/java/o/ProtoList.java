/*
 * Protobuf message holding a list of items, with raw indexed access, byte-string appends and an
 * immutable form.
 */
package o;

import com.google.protobuf.ByteString;

import java.util.List;
import com.google.protobuf.MessageLite;

public interface ProtoList extends MessageLite {
    List<?> getItems();

    Object getRaw(int index);

    void addBytes(ByteString value);

    ProtoList makeImmutable();

}
