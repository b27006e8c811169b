/*
 * A string-backed enum with one constant, whose nested Serializer lets kotlinx.serialization read
 * and write it as a primitive string. serialize writes the constant's value field, deserialize
 * reads a string and returns SELECT, and both share the descriptor built in the static block.
 */
package com.fentavio.storyly.data;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import common.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;

public enum RuleType
{
    SELECT("select");
    
    public static final Serializer serializer = new Serializer();
    public static final SerialDescriptor descriptor;
    /**
     * Wire name written by the serializer.
     */
    public final String value;
    
    private RuleType(String s) {
        this.value = s;
    }
    
    static {
        // Registered as a STRING primitive named RuleType, so formats such as JSON encode the enum
        // as a bare string rather than an object.
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("RuleType" , PrimitiveKind.STRING.INSTANCE);
    }
    public static final class Serializer implements KSerializer
    {
        @Override
        public SerialDescriptor getDescriptor() {
            return RuleType.descriptor;
        }
        
        // Every decoded value maps to SELECT, the only constant
        public Object deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final RuleType select = RuleType.SELECT;
            // The string is still consumed so the decoder moves past this element.
            final String decodeString = decoder.decodeString();
            Intrinsics.areEqual(decodeString, "select");
            return select;
        }
        
        public void serialize(final Encoder encoder, final Object value) {
            final RuleType ruleType = (RuleType)value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(ruleType, "value");
            // Writes the wire name, e.g. SELECT is encoded as "select".
            encoder.encodeString(ruleType.value);
        }
    }
}
