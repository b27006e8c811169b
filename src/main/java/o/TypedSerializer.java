/*
 * Writes a T to an Encoder, with getDescriptor giving the SerialDescriptor of its shape.
 */
package o;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public interface TypedSerializer<T> {
    SerialDescriptor getDescriptor();

    void serialize(Encoder encoder, T value);
}
