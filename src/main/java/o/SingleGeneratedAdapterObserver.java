/*
 * Wraps a KSerializer so subclasses can rewrite the JSON tree between the value and the wire.
 * serialize builds a JsonElement from the value with the wrapped serializer, passes it through
 * prepareForSerialize and writes it. deserialize reads a whole element, passes it through
 * prepareForDeserialize and decodes it with the wrapped serializer. Both hooks return their input
 * unchanged unless overridden, and the descriptor is the wrapped serializer's.
 */
package o;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializersKt;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.internal.TreeJsonEncoderKt;

public abstract class SingleGeneratedAdapterObserver<T> implements KSerializer<T> {
    private final KSerializer<T> serializer;

    public SingleGeneratedAdapterObserver(KSerializer<T> serializer) {
        ExpressionChecks.checkNotNullParameter((Object) serializer, "tSerializer");
        this.serializer = serializer;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.serializer.getDescriptor();
    }

    @Override
    public final void serialize(Encoder encoder, T value) {
        ExpressionChecks.checkNotNullParameter((Object) encoder, "encoder");
        ExpressionChecks.checkNotNullParameter(value, "value");
        // asJsonEncoder requires an encoder backed by kotlinx Json, so this serializer works only
        // with JSON formats.
        JsonEncoder jsonEncoder = JsonElementSerializersKt.asJsonEncoder(encoder);
        // The tree is built with the same Json instance the encoder uses, so its configuration
        // also applies to the intermediate element.
        jsonEncoder.encodeJsonElement(prepareForSerialize(TreeJsonEncoderKt.writeJson(jsonEncoder.getJson(), value, (SerializationStrategy) this.serializer)));
    }

    @Override
    public final T deserialize(Decoder decoder) {
        ExpressionChecks.checkNotNullParameter((Object) decoder, "decoder");
        JsonDecoder jsonDecoder = JsonElementSerializersKt.asJsonDecoder(decoder);
        // The whole element is read first, so the hook sees the full tree before any field is
        // decoded.
        JsonElement element = jsonDecoder.decodeJsonElement();
        return (T) jsonDecoder.getJson().decodeFromJsonElement((DeserializationStrategy) this.serializer, prepareForDeserialize(element));
    }

    protected JsonElement prepareForDeserialize(JsonElement element) {
        ExpressionChecks.checkNotNullParameter((Object) element, "element");
        return element;
    }

    /**
     * Override to rewrite outgoing trees, for example to add or rename a key; the returned element
     * is what gets written.
     */
    protected JsonElement prepareForSerialize(JsonElement element) {
        ExpressionChecks.checkNotNullParameter((Object) element, "element");
        return element;
    }
}
