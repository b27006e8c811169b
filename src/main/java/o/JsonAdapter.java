/*
 * Base class for JSON type adapters, where subclasses supply write and read against Gson's
 * streaming JsonWriter and JsonReader. The final helpers route strings, Readers, Writers and
 * JsonElement trees through those two methods. Tree conversion uses JsonTreeWriter and
 * JsonTreeReader, so one implementation serves both streams and trees. nullSafe wraps an adapter
 * so that JSON null and Java null map to each other in both directions.
 */
package o;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

public abstract class JsonAdapter<T> {

    public abstract void write(JsonWriter out, T value) throws IOException;

    public abstract T read(JsonReader in) throws IOException;

    public final void toJson(Writer out, T value) throws IOException {
        write(new JsonWriter(out), value);
    }

    public final JsonAdapter<T> nullSafe() {
        return new JsonAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    JsonAdapter.this.write(out, value);
                }
            }

            @Override
            public T read(JsonReader in) throws IOException {
                // Peeking first keeps the null token from ever reaching the wrapped adapter, and
                // nextNull consumes it so the reader moves past it.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                return JsonAdapter.this.read(in);
            }
        };
    }

    public final String toJson(T value) {
        StringWriter writer = new StringWriter();
        try {
            toJson(writer, value);
        } catch (IOException e) {
            // The checked IOException is rethrown as an AssertionError, so this String overload
            // need not declare it.
            throw new AssertionError(e);
        }
        return writer.toString();
    }

    public final JsonElement toJsonTree(T value) {
        try {
            JsonTreeWriter writer = new JsonTreeWriter();
            write(writer, value);
            return writer.get();
        } catch (IOException e) {
            // Wraps the checked IOException in Gson's unchecked JsonIOException, so callers of the
            // tree methods need no try block.
            throw new JsonIOException(e);
        }
    }

    public final T fromJson(Reader in) throws IOException {
        // The JsonReader is not closed here, so the caller still owns the Reader and must close
        // it.
        return read(new JsonReader(in));
    }

    public final T fromJson(String json) throws IOException {
        return fromJson(new StringReader(json));
    }

    public final T fromJsonTree(JsonElement tree) {
        try {
            return read(new JsonTreeReader(tree));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
