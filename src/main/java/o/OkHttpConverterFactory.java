/*
 * Supplies Retrofit with converters for bodies that need no parsing. Parameters already typed as
 * RequestBody pass through unchanged, a ResponseBody is returned either untouched or fully
 * buffered, and Void or UnitValue responses are closed and discarded. Each converter is a
 * stateless singleton held in its INSTANCE field. Returning null from either factory method tells
 * Retrofit that this factory declines the type, so Retrofit tries the next factory.
 */
package o;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Streaming;

final class OkHttpConverterFactory extends Converter.Factory {
    /**
     * Starts true and is cleared for good once UnitValue cannot be loaded; after that,
     * responseBodyConverter stops offering the UnitValue converter.
     */
    private boolean unitConverterEnabled = true;

    @Override // retrofit2.Converter.Factory
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // getRawType strips generic parameters, so RequestBody and any of its subtypes pass; every
        // other type gets null.
        if (RequestBody.class.isAssignableFrom(getRawType(type))) {
            return RequestBodyConverter.INSTANCE;
        }
        return null;
    }

    @Override // retrofit2.Converter.Factory
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // ResponseBody marked with @Streaming is returned unread. Otherwise it is
        // buffered and the original closed.
        if (type == ResponseBody.class) {
            return containsAnnotation(annotations, Streaming.class) ? ResponseBodyConverter.INSTANCE : BufferingConverter.INSTANCE;
        }
        if (type == Void.class) {
            return VoidConverter.INSTANCE;
        }
        if (!this.unitConverterEnabled) {
            return null;
        }
        try {
            // Compared by identity, so only exactly UnitValue matches, not a subtype.
            if (type == UnitValue.class) {
                return DiscardingConverter.INSTANCE;
            }
            return null;
        } catch (NoClassDefFoundError e) {
            // Reached when the UnitValue class cannot be linked at run time; clearing the flag
            // keeps later calls from repeating the failing lookup.
            this.unitConverterEnabled = false;
            return null;
        }
    }

    /**
     * Linear scan that stops at the first annotation of the given type; an empty array yields
     * false.
     */
    private static boolean containsAnnotation(Annotation[] annotations, Class<? extends Annotation> type) {
        for (Annotation annotation : annotations) {
            if (type.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the whole body into memory and returns a copy with the same content type and length.
     */
    static ResponseBody buffer(ResponseBody body) throws IOException {
        Buffer buffer = new Buffer();
        // readAll drains the original source to its end, so the returned copy reads from the
        // in-memory buffer instead.
        body.source().readAll(buffer);
        // The length is passed on as reported, which is -1 when OkHttp does not know it.
        return ResponseBody.create(body.contentType(), body.contentLength(), buffer);
    }

    static final class RequestBodyConverter implements Converter<RequestBody, RequestBody> {
        static final RequestBodyConverter INSTANCE = new RequestBodyConverter();

        @Override // retrofit2.Converter
        public RequestBody convert(RequestBody requestBody) throws IOException {
            // Request bodies are already in final form, so the same instance is handed back.
            return identity(requestBody);
        }

        public static RequestBody identity(RequestBody body) {
            return body;
        }
    }

    static final class ResponseBodyConverter implements Converter<ResponseBody, ResponseBody> {
        static final ResponseBodyConverter INSTANCE = new ResponseBodyConverter();

        @Override // retrofit2.Converter
        public ResponseBody convert(ResponseBody responseBody) throws IOException {
            // Returns the live, unread body; whoever receives it must read it and close it.
            return identity(responseBody);
        }

        public static ResponseBody identity(ResponseBody body) {
            return body;
        }
    }

    static final class BufferingConverter implements Converter<ResponseBody, ResponseBody> {
        static final BufferingConverter INSTANCE = new BufferingConverter();

        @Override // retrofit2.Converter
        public ResponseBody convert(ResponseBody body) throws IOException {
            return bufferBody(body);
        }

        public static ResponseBody bufferBody(ResponseBody body) throws IOException {
            // The finally block closes the source body even when reading fails, so it is released
            // either way while the IOException still propagates.
            try {
                return buffer(body);
            } finally {
                body.close();
            }
        }
    }

    static final class VoidConverter implements Converter<ResponseBody, Void> {
        static final VoidConverter INSTANCE = new VoidConverter();

        @Override // retrofit2.Converter
        public Void convert(ResponseBody responseBody) throws IOException {
            return discard(responseBody);
        }

        public static Void discard(ResponseBody body) {
            // Closed without reading any bytes; the result of a Void call is always null.
            body.close();
            return null;
        }
    }

    static final class DiscardingConverter implements Converter<ResponseBody, UnitValue> {
        static final DiscardingConverter INSTANCE = new DiscardingConverter();

        @Override // retrofit2.Converter
        public UnitValue convert(ResponseBody responseBody) throws IOException {
            return discard(responseBody);
        }

        public static UnitValue discard(ResponseBody body) {
            // Same as the Void case, but it returns the shared UnitValue.INSTANCE instead of null.
            body.close();
            return UnitValue.INSTANCE;
        }
    }

    static final class ToStringConverter implements Converter<Object, String> {
        static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override // retrofit2.Converter
        public String convert(Object obj) throws IOException {
            return stringify(obj);
        }

        public static String stringify(Object object) {
            // A null object throws NullPointerException here.
            return object.toString();
        }
    }
}
