/*
 * Abstract message carrying topic entries and a byte payload. newBuilder returns the
 * implementation's builder, which takes the topics and the payload before build.
 */
package o;

public abstract class MqttMessageBuilder {
    public static Builder newBuilder() {
        return new MqttMessageBuilderImpl.Builder();
    }

    public abstract Iterable<TopicEntry> getTopics();

    public abstract byte[] getPayload();

    public static abstract class Builder {
        public abstract Builder setTopics(Iterable<TopicEntry> topics);

        public abstract Builder setPayload(byte[] payload);

        public abstract MqttMessageBuilder build();
    }
}
