package o;

/**
 * The value class behind o.MqttMessageBuilder (its newBuilder's builder makes these): the topics and
 * payload exactly as set, no copy taken. A message needs its topics; the payload may stay null.
 */
final class MqttMessageBuilderImpl extends MqttMessageBuilder {
   private final Iterable<TopicEntry> topics;
   private final byte[] payload;

   private MqttMessageBuilderImpl(Iterable<TopicEntry> topics, byte[] payload) {
      this.topics = topics;
      this.payload = payload;
   }

   @Override
   public Iterable<TopicEntry> getTopics() {
      return this.topics;
   }

   @Override
   public byte[] getPayload() {
      return this.payload;
   }

   static final class Builder extends MqttMessageBuilder.Builder {
      private Iterable<TopicEntry> topics;
      private byte[] payload;

      Builder() {
      }

      @Override
      public MqttMessageBuilder.Builder setTopics(Iterable<TopicEntry> topics) {
         if (topics == null) {
            throw new NullPointerException("Null topics");
         }
         this.topics = topics;
         return this;
      }

      @Override
      public MqttMessageBuilder.Builder setPayload(byte[] payload) {
         this.payload = payload;
         return this;
      }

      @Override
      public MqttMessageBuilder build() {
         if (this.topics == null) {
            throw new IllegalStateException("Missing required properties: topics");
         }
         return new MqttMessageBuilderImpl(this.topics, this.payload);
      }
   }
}
