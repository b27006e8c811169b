/*
 * Serializes a JsonObject as a map from strings to JSON elements. Each call builds a kotlinx
 * MapSerializer with String keys and JsonElementSerializer values. The KSerializer methods cast
 * their arguments and forward to the static encode and decode methods. The nested descriptor
 * reports its own fixed serial name and forwards every other query to the descriptor of that same
 * map serializer. Before each use, asJsonEncoder or asJsonDecoder is called only as a check on the
 * encoder or decoder type, and its result is discarded.
 */
package o;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonElementSerializersKt;
import kotlinx.serialization.json.JsonObject;

/**
 * Serializer for JSON objects, delegating to a map serializer.
 */
public final class JsonObjectSerializer implements KSerializer {
      /**
       * Single shared instance, since the constructor is private.
       */
      public static final JsonObjectSerializer INSTANCE = new JsonObjectSerializer();

    /**
     * The descriptor is shared, so the nested class is initialized the first time this serializer
     * is loaded.
     */
    private static final SerialDescriptor descriptor = (SerialDescriptor)JsonObjectDescriptor.INSTANCE;

    private JsonObjectSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
       // An argument that is not a JsonObject fails here with a ClassCastException before any
       // encoding.
       encode(encoder, (JsonObject)obj);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
       return decode(decoder);
    }

      @Override
      public SerialDescriptor getDescriptor() {
       return descriptor;
    }

       public static void encode(Encoder encoder, JsonObject value) {
         // Null arguments are rejected before the JSON check and the map serialization run.
         NullChecks.checkParameter(encoder, "encoder");
         NullChecks.checkParameter(value, "value");
         JsonElementSerializersKt.asJsonEncoder(encoder);
         // The JsonObject is written as a plain String-to-JsonElement map, so its wire form is
         // that map's form.
         BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), (KSerializer)JsonElementSerializer.INSTANCE).serialize(encoder, value);
      }

       public static JsonObject decode(Decoder decoder) {
         NullChecks.checkParameter(decoder, "decoder");
         // The returned decoder is unused; the call only enforces that the input is read through a
         // JSON decoder.
         JsonElementSerializersKt.asJsonDecoder(decoder);
         // The decoded map is wrapped in a JsonObject, not returned as a plain Map.
         return new JsonObject((Map)BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), (KSerializer)JsonElementSerializer.INSTANCE).deserialize(decoder));
      }

    static final class JsonObjectDescriptor implements SerialDescriptor {
         public static final JsonObjectDescriptor INSTANCE;
         /**
          * A fixed name lets this descriptor be told apart from the plain map descriptor whose
          * structure it borrows.
          */
         private static final String SERIAL_NAME = "kotlinx.serialization.json.JsonObject";
         private final SerialDescriptor delegate;

         @Override
         public String getSerialName() {
            return SERIAL_NAME;
         }

         @Override
    public SerialKind getKind() {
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
       public boolean isInline() {
            return this.delegate.isInline();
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
    public SerialDescriptor getElementDescriptor(int index) {
            return this.delegate.getElementDescriptor(index);
         }

      private JsonObjectDescriptor() {
         // The delegate is built once, when the class is initialized, and answers every query
         // except the serial name.
         this.delegate = BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), (KSerializer)JsonElementSerializer.INSTANCE).getDescriptor();
      }

      static {
         INSTANCE = new JsonObjectDescriptor();
      }
   }
}
