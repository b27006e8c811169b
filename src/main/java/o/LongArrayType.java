/*
 * Serializes long[] with kotlinx.serialization by filling in the long-specific hooks of
 * PrimitiveArraySerializer, whose element serializer is the builtin Long serializer. On decode,
 * each element read is appended to a LongArrayBuilder. On encode, the first size elements of the
 * array are written in index order. The constructor is private, so INSTANCE is the only instance.
 */
package o;

import kotlin.jvm.internal.LongCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class LongArrayType extends PrimitiveArraySerializer<Long, long[], LongArrayBuilder> {
   public static final LongArrayType INSTANCE = new LongArrayType();

   private LongArrayType() {
      super(BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE));
   }

   /**
    * Gives the element count that the base class uses as the collection size.
    */
   protected static int sizeOf(long[] array) {
      NullChecks.checkParameter(array, "<this>");
      return array.length;
   }

   protected static LongArrayBuilder wrap(long[] array) {
      NullChecks.checkParameter(array, "<this>");
      return new LongArrayBuilder(array);
   }

   @Override
   protected LongArrayBuilder toBuilder(long[] value) {
      return wrap(value);
   }

   /**
    * Decodes one long at the given index against this serializer's descriptor and appends it to
    * the builder, so elements must arrive in order.
    */
   protected void decodeInto(CompositeDecoder decoder, int index, LongArrayBuilder builder) {
      NullChecks.checkParameter(decoder, "decoder");
      NullChecks.checkParameter(builder, "builder");
      builder.append(decoder.decodeLongElement(this.getDescriptor(), index));
   }

   /**
    * Writes only indexes 0 to size-1; for content {4, 7, 9} and size 2 it writes 4 at index 0 and
    * 7 at index 1. A size larger than content.length would throw ArrayIndexOutOfBoundsException.
    */
   protected void encodeInto(CompositeEncoder encoder, long[] content, int size) {
      NullChecks.checkParameter(encoder, "encoder");
      NullChecks.checkParameter(content, "content");

      for(int index = 0; index < size; ++index) {
         encoder.encodeLongElement(this.getDescriptor(), index, content[index]);
      }

   }

   /**
    * A new zero-length array on each call.
    */
   @Override
   protected long[] empty() {
      return new long[0];
   }

   @Override
   protected int collectionSize(long[] value) {
      return sizeOf(value);
   }

   @Override
   protected void readElement(CompositeDecoder decoder, int index, LongArrayBuilder builder, boolean checkIndex) {
      this.decodeInto(decoder, index, builder);
   }

   @Override
   protected void writeContent(CompositeEncoder encoder, long[] content, int size) {
      this.encodeInto(encoder, content, size);
   }
}
