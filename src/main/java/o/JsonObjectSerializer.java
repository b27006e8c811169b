package o;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;

/**
 * Serializer for JSON objects, delegating to a map serializer.
 */
public final class JsonObjectSerializer implements TypeSerializer {
      /**
       * Shared singleton. The constructor is private and the class keeps no state.
       */
      public static final JsonObjectSerializer INSTANCE = new JsonObjectSerializer();

    /**
     * Reading the nested INSTANCE initialises the descriptor class. The constructor never reads
     * this field, so creating INSTANCE before it is set does not matter.
     */
    private static final SerialTypeDescriptor descriptor = (SerialTypeDescriptor)JsonObjectDescriptor.INSTANCE;

    private JsonObjectSerializer() {
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
       // A value of any other type fails the cast with ClassCastException.
       encode(encoder, (JsonObjectValue)obj);
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
       return decode(decoder);
    }

      @Override
      public SerialTypeDescriptor getDescriptor() {
       return descriptor;
    }

       public static void encode(ValueEncoder encoder, JsonObjectValue value) {
         NullChecks.checkParameter(encoder, "encoder");
         NullChecks.checkParameter(value, "value");
         JsonCodecChecks.verify(encoder);
         // Encodes the object as a map from string keys to JSON values. decode uses the same map
         // serializer, so the two mirror each other.
         BuiltinSerializers.mapSerializer(BuiltinSerializers.serializer(StringCompanion.INSTANCE), (TypeSerializer)JsonValueSerializer.INSTANCE).serialize(encoder, value);
      }

       public static JsonObjectValue decode(ValueDecoder decoder) {
         NullChecks.checkParameter(decoder, "decoder");
         JsonCodecChecks.verify(decoder);
         // The decoded map is wrapped in a JsonObjectValue, not returned as a plain Map.
         return new JsonObjectValue((Map)BuiltinSerializers.mapSerializer(BuiltinSerializers.serializer(StringCompanion.INSTANCE), (TypeSerializer)JsonValueSerializer.INSTANCE).deserialize(decoder));
      }

    static final class JsonObjectDescriptor implements SerialTypeDescriptor {
         public static final JsonObjectDescriptor INSTANCE;
         /**
          * Reported in place of the map's own name; every other property comes from the map
          * descriptor.
          */
         private static final String SERIAL_NAME = "kotlinx.serialization.json.JsonObject";
         private final SerialTypeDescriptor delegate;

         @Override
         public String getSerialName() {
            return SERIAL_NAME;
         }

         @Override
    public DescriptorKind getKind() {
            return this.delegate.getKind();
         }

       @Override
       public int getElementIndex(String name) {
            NullChecks.checkParameter((Object) name, "name");
            return this.delegate.getElementIndex(name);
         }

       @Override
    public String getElementName(int index) {
            return this.delegate.getElementName(index);
         }

       @Override
       public boolean isNullable() {
            return this.delegate.isNullable();
         }

       @Override
    public List<Annotation> getElementAnnotations(int index) {
            return this.delegate.getElementAnnotations(index);
         }

       @Override
       public boolean isRepeatable() {
            return this.delegate.isRepeatable();
         }

       @Override
       public int getElementsCount() {
            return this.delegate.getElementsCount();
         }

       @Override
       public boolean isElementOptional(int index) {
            return this.delegate.isElementOptional(index);
         }

       @Override
    public List<Annotation> getAnnotations() {
            return this.delegate.getAnnotations();
         }

       @Override
    public SerialTypeDescriptor getElementDescriptor(int index) {
            return this.delegate.getElementDescriptor(index);
         }

      private JsonObjectDescriptor() {
         // Built from the same map serializer as encode and decode, so the descriptor and the
         // encoded form agree.
         this.delegate = BuiltinSerializers.mapSerializer(BuiltinSerializers.serializer(StringCompanion.INSTANCE), (TypeSerializer)JsonValueSerializer.INSTANCE).getDescriptor();
      }

      static {
         INSTANCE = new JsonObjectDescriptor();
      }
   }
}
