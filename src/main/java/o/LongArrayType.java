package o;

public final class LongArrayType extends ArrayCodecBase {
   /**
    * Shared singleton.
    */
   public static final LongArrayType INSTANCE = new LongArrayType();

   private LongArrayType() {
      super(SerializerLookup.values(LongElement.valueOf));
   }

   protected static int sizeOf(long[] array) {
      NullChecks.checkParameter(array, "<this>");
      return array.length;
   }

   protected static LongArrayBuilder wrap(long[] array) {
      NullChecks.checkParameter(array, "<this>");
      return new LongArrayBuilder(array);
   }

   @Override
   public Object toBuilder(Object value) {
      return wrap((long[])value);
   }

   @Override
   public Object createEmpty() {
      return empty();
   }

   /**
    * Appends one decoded long per element index to the builder.
    */
   protected void decodeInto(ElementDecoder decoder, int index, LongArrayBuilder builder) {
      NullChecks.checkParameter(decoder, "decoder");
      NullChecks.checkParameter(builder, "builder");
      builder.append(decoder.decodeLongElement(this.getDescriptor(), index));
   }

   /**
    * Writes only the first size entries of content, so size must not exceed content.length.
    */
   protected void encodeInto(ElementEncoder encoder, long[] content, int size) {
      NullChecks.checkParameter(encoder, "encoder");
      NullChecks.checkParameter(content, "content");

      for(int index = 0; index < size; ++index) {
         encoder.values(this.getDescriptor(), index, content[index]);
      }

   }

   /**
    * Returns a new zero-length array on each call.
    */
   protected static long[] empty() {
      return new long[0];
   }

   @Override
   public int valueOf(Object value) {
      return sizeOf((long[])value);
   }

   @Override
   public void valueOf(ElementDecoder decoder, int index, Object builder, boolean checkIndex) {
      this.decodeInto(decoder, index, (LongArrayBuilder)builder);
   }

   @Override
   public void values(ElementEncoder encoder, Object content, int size) {
      this.encodeInto(encoder, (long[])content, size);
   }
}
