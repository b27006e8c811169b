/*
 * Collects per-class encoders in two maps, object encoders and value encoders, and keeps each
 * class in at most one of them. The constructor puts String, Boolean and Date in the value map.
 * build returns a TextEncoder that, on each call, creates a new EncodingContext from the builder's
 * current maps, fallback encoder and null-handling flag. It then adds the root object and finishes
 * the context.
 */
package o;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class EncoderBuilder implements EncoderRegistry {
    private static final ObjectSerializer<Object> DEFAULT_ENCODER = new FallbackSerializer();
    private static final ValueSerializer<String> STRING_ENCODER = (s, sink) -> sink.writeString(s);
    private static final ValueSerializer<Boolean> BOOLEAN_ENCODER = (b, sink) -> sink.writeBoolean(b);
    private static final DateSerializer DATE_ENCODER = new DateSerializer((byte) 0);
    private final Map<Class<?>, ObjectSerializer<?>> objectEncoders = new HashMap();
    private final Map<Class<?>, ValueSerializer<?>> valueEncoders = new HashMap();
    private ObjectSerializer<Object> fallbackEncoder = DEFAULT_ENCODER;
    private boolean ignoreNullValues = false;

    public EncoderBuilder() {
        registerValueEncoder(String.class, STRING_ENCODER);
        registerValueEncoder(Boolean.class, BOOLEAN_ENCODER);
        registerValueEncoder(Date.class, DATE_ENCODER);
    }

    /**
     * Static accessor that the anonymous encoder in build uses to reach the object-encoder map.
     */
    static Map getObjectEncoders(EncoderBuilder builder) {
        return builder.objectEncoders;
    }

    /**
     * Delegates to registerObjectEncoder, so it also drops any value encoder registered for the
     * same class.
     */
    @Override
    public EncoderRegistry registerEncoder(Class cls, ObjectSerializer serializer) {
        return registerObjectEncoder(cls, serializer);
    }

    /**
     * Always throws, and the message names the value's canonical class name. An anonymous class
     * has no canonical name, so its message ends in "type null".
     */
    static void throwMissingEncoder(Object value) throws IOException {
        StringBuilder builder = new StringBuilder().append("Couldn't find encoder for type ")
                .append(value.getClass().getCanonicalName());
        throw new EncodingException(builder.toString());
    }

    public <T> EncoderBuilder registerObjectEncoder(Class<T> cls, ObjectSerializer<? super T> serializer) {
        // Removing the class from the other map means the latest registration decides whether the
        // class is encoded as an object or as a value.
        this.objectEncoders.put(cls, serializer);
        this.valueEncoders.remove(cls);
        return this;
    }

    public <T> EncoderBuilder registerValueEncoder(Class<T> cls, ValueSerializer<? super T> serializer) {
        this.valueEncoders.put(cls, serializer);
        this.objectEncoders.remove(cls);
        return this;
    }

    /**
     * Hands this builder to the configurator so it can register several encoders at once, then
     * returns the builder for chaining.
     */
    public EncoderBuilder configure(EncoderConfigurator configurator) {
        configurator.configure(this);
        return this;
    }

    /**
     * Passed to every EncodingContext that the built encoder creates.
     */
    public EncoderBuilder setIgnoreNullValues(boolean z) {
        this.ignoreNullValues = z;
        return this;
    }

    public TextEncoder build() {
        return new TextEncoder() {
            @Override
            public void encode(Object obj, Writer writer) throws IOException {
                EncoderBuilder builder = EncoderBuilder.this;
                // The builder's fields are read on every call, so settings changed after build
                // still apply to later encodes.
                EncodingContext context = new EncodingContext(writer, EncoderBuilder.getObjectEncoders(builder),
                        EncoderBuilder.this.valueEncoders, EncoderBuilder.this.fallbackEncoder,
                        EncoderBuilder.this.ignoreNullValues);
                context.add(obj, false);
                context.finish();
            }

            @Override
            public String encodeToString(Object obj) {
                StringWriter stringWriter = new StringWriter();
                // If encoding throws an IOException, the text written so far is returned instead
                // of an error.
                try {
                    encode(obj, stringWriter);
                } catch (IOException unused) {
                }
                return stringWriter.toString();
            }
        };
    }

    /**
     * Writes a Date as a UTC timestamp with milliseconds and a literal Z. For example, epoch
     * millisecond 0 becomes 1970-01-01T00:00:00.000Z.
     */
    static final class DateSerializer implements ValueSerializer {
        private static final DateFormat formatter;

        static {
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            formatter = simpleDateFormat;
            // Without UTC the formatter would use the default time zone, and the literal Z would
            // then mislabel the time.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        private DateSerializer() {
        }

        /**
         * Delegates to the private constructor and ignores the byte argument.
         */
        DateSerializer(byte b) {
            this();
        }

        @Override
        public final void serialize(Object obj, Object obj2) throws IOException {
            encode((Date) obj, (ValueSink) obj2);
        }

        public static void encode(Date date, ValueSink sink) throws IOException {
            sink.writeString(formatter.format(date));
        }
    }
}
