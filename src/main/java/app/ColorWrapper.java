/*
 * Holds an Android packed ARGB color int and serializes it for kotlinx.serialization as a single
 * string. Decoding parses the text with Color.parseColor, and encoding writes
 * ColorCodes.toColorString of the int. Equality and hashing use only the int, so wrappers decoded
 * from "red" and from "#FF0000" are equal.
 */
package app;

import android.graphics.Color;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import o.ExpressionChecks;

public final class ColorWrapper {
    public static final Serializer SERIALIZER = new Serializer();

    /**
     * Declared as a primitive STRING kind, so formats encode a wrapper as one string value rather
     * than as an object with fields.
     */
    public static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor("ColorWrapper", PrimitiveKind.STRING.INSTANCE);

    public final int color;

    public ColorWrapper(int color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorWrapper)) {
            return false;
        }
        return this.color == ((ColorWrapper) obj).color;
    }

    @Override
    public int hashCode() {
        // Returning the int keeps hashCode consistent with equals, which compares only this field.
        return this.color;
    }

    @Override
    public String toString() {
        return "ColorWrapper(color=" + this.color + ')';
    }

    public static final class Serializer implements KSerializer {
        @Override
        public Object deserialize(Decoder decoder) {
            ExpressionChecks.InstrumentAction(decoder, "decoder");
            String str = decoder.decodeString();
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, so
            // malformed input fails decoding instead of producing a wrapper.
            return new ColorWrapper(Color.parseColor(str));
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return ColorWrapper.DESCRIPTOR;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            ColorWrapper colorWrapper = (ColorWrapper) value;
            ExpressionChecks.InstrumentAction(encoder, "encoder");
            ExpressionChecks.InstrumentAction(colorWrapper, "value");
            encoder.encodeString(ColorCodes.toColorString(colorWrapper.color));
        }
    }

}
