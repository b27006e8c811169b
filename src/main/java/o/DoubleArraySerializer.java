/*
 * Serializes double arrays through the kotlinx.serialization primitive array base, using the
 * built-in Double serializer for the element descriptor. Encoding writes the first i elements as
 * indexed double elements. Decoding appends each decoded element to a DoubleArrayBuilder seeded
 * from an existing array. Each overridden hook forwards to a helper that null-checks its
 * arguments.
 */
package o;

import kotlin.jvm.internal.DoubleCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class DoubleArraySerializer extends PrimitiveArraySerializer<Double, double[], DoubleArrayBuilder> {
    public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer();

    private DoubleArraySerializer() {
        super(BuiltinSerializersKt.serializer(DoubleCompanionObject.INSTANCE));
    }

    @Override
    public double[] empty() {
        return newEmptyArray();
    }

    @Override
    public void writeContent(CompositeEncoder encoder, double[] obj, int i) {
        // i is the element count to write, so a value above obj.length makes the indexing throw.
        encodeArray(encoder, obj, i);
    }

    @Override
    public int collectionSize(double[] obj) {
        return sizeOf(obj);
    }

    @Override
    public DoubleArrayBuilder toBuilder(double[] obj) {
        return createBuilder(obj);
    }

    @Override
    public void readElement(CompositeDecoder decoder, int i, DoubleArrayBuilder obj, boolean z) {
        // The final flag is not used; every element is decoded the same way.
        decodeInto(decoder, i, obj);
    }

    protected static int sizeOf(double[] array) {
        Checks.checkNotNullParameter(array, "<this>");
        return array.length;
    }

    protected static DoubleArrayBuilder createBuilder(double[] array) {
        Checks.checkNotNullParameter(array, "<this>");
        return new DoubleArrayBuilder(array);
    }

    protected void decodeInto(CompositeDecoder decoder, int i, DoubleArrayBuilder doubleArrayBuilder) {
        Checks.checkNotNullParameter(decoder, "decoder");
        Checks.checkNotNullParameter(doubleArrayBuilder, "builder");
        // Appends at the builder's current end; i only locates the element in the descriptor.
        doubleArrayBuilder.append$kotlinx_serialization_core(decoder.decodeDoubleElement(getDescriptor(), i));
    }

    protected void encodeArray(CompositeEncoder encoder, double[] content, int i) {
        Checks.checkNotNullParameter(encoder, "encoder");
        Checks.checkNotNullParameter(content, "content");
        int i2 = 0;
        // Example: with i = 2 and content {1.5, 2.5, 3.5}, only indices 0 and 1 are written.
        while (i2 < i) {
            encoder.encodeDoubleElement(getDescriptor(), i2, content[i2]);
            i2++;
        }
    }

    protected static double[] newEmptyArray() {
        return new double[0];
    }
}
