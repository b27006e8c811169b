package o;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Checks for empty values, and the request bodies of the features' file uploads. */
public final class Validator {
    private Validator() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> values) {
        return values != null && !values.isEmpty();
    }

    /** The bytes behind a content Uri, typed as the resolver gives them; null when unreadable. */
    public static RequestBody createRequestBody(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            byte[] bytes = in.readAllBytes();
            return RequestBody.create(bytes, type == null ? null : MediaType.parse(type));
        } catch (IOException e) {
            return null;
        }
    }

    public static RequestBody createFileBody(String path) {
        return RequestBody.create(new File(path), null);
    }
}
