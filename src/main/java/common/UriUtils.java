/*
 * Static helpers that sort Android Uris by scheme, authority or path prefix, convert between Uri,
 * URL and File, and read a file path or descriptor through a ContentResolver. Most checks go
 * through schemeOf, which returns null for a null Uri, so calling equals on a literal just answers
 * false instead of throwing. The static initializer runs init before anything can call decode,
 * because decode reads the four key chars that init sets. flowCounter and flowState are shared
 * mutable statics that many of the methods overwrite.
 */
package common;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;

public class UriUtils {
    // Contacts URI with "display_photo" appended.
    private static final Uri DISPLAY_PHOTO_URI;

    // Counters driving the opaque branch checks in this class.
    private static int flowCounter = 0;
    private static int flowState = 1;
    // Key of the string cipher used by decode().
    private static char key0;
    private static char key1;
    private static char key2;
    private static char key3;

    public static URL toUrl(Uri uri) {
        int i = flowState + 119;
        flowCounter = i % 128;
        // A null Uri gives null. A string whose scheme java.net.URL has no handler for makes the
        // constructor throw MalformedURLException, which is wrapped as an unchecked
        // RuntimeException.
        if (uri == null) {
            int j = flowState + 33;
            flowCounter = j % 128;
            if (j % 2 != 0) {
                ((UriUtils) null).superHashCode();
            }
            return null;
        }
        try {
            return new URL(uri.toString());
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean isHttp(Uri uri) {
        String scheme = schemeOf(uri);
        char[] encoded = {'\ue230', '\ue6bc', '\u257b', '\u249b', '\u5d51', '\u9b79'};
        // makeMeasureSpec(0, 0) is 0, so length is 5; the first 5 deciphered chars are interned
        // and compared with the scheme, and a null scheme never matches.
        if (!decode(encoded, 5 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern().equals(scheme)) {
            int i = flowCounter + 89;
            flowState = i % 128;
            // Reached only when the deciphered name did not match; a plain "http" scheme is the
            // second value that is accepted.
            boolean isHttp = "http".equals(scheme);
            if (i % 2 == 0) {
                ((UriUtils) null).superHashCode();
            }
            if (!isHttp) {
                int j = flowCounter + 123;
                flowState = j % 128;
                return false;
            }
        }
        // Either scheme match ends here with true.
        int i = flowCounter + 85;
        flowState = i % 128;
        return true;
    }

    public static boolean isFile(Uri uri) {
        int i = flowState + 11;
        flowCounter = i % 128;
        boolean equals = "file".equals(schemeOf(uri));
        int j = flowState + 89;
        flowCounter = j % 128;
        return equals;
    }

    public static boolean isContent(Uri uri) {
        int i = flowCounter + 25;
        flowState = i % 128;
        boolean z = "content".equals(schemeOf(uri));
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return z;
    }

    /**
     * uri must be non-null, since getPath is called on it before any other check.
     */
    public static boolean isContactPhoto(Uri uri) {
        String path = uri.getPath();
        if (path == null) {
            int i = flowCounter + 49;
            flowState = i % 128;
            return false;
        }

        if (!isContent(uri)) {
            return false;
        }
        int i = flowCounter + 113;
        flowState = i % 128;
        boolean isContacts = "com.android.contacts".equals(uri.getAuthority());
        if (i % 2 == 0) {
            int zero = 74 / 0;
        }
        if (!isContacts) {
            return false;
        }
        int j = flowCounter + 77;
        flowState = j % 128;
        // DISPLAY_PHOTO_URI has the path "/display_photo", and uri.getPath() is already known to
        // be non-null from the check above.
        boolean isDisplayPhoto = uri.getPath().startsWith(Checks.requireNonNull(DISPLAY_PHOTO_URI.getPath()));
        if (j % 2 == 0) {
            ((UriUtils) null).superHashCode();
        }
        // Inverted result: a contacts path such as "/contacts/5/photo" gives true, while
        // "/display_photo/12" gives false.
        return !isDisplayPhoto;
    }

    public static boolean isMediaStore(Uri uri) {
        int i = flowCounter + 37;
        flowState = i % 128;
        String uri2 = uri.toString();
        // Matched by string prefix, so an item id appended to either the external or the internal
        // images collection Uri also counts; uri must be non-null because toString is called on it
        // directly.
        if (uri2.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
            return true;
        }
        int j = flowCounter + 1;
        flowState = j % 128;
        boolean startsWith = uri2.startsWith(MediaStore.Images.Media.INTERNAL_CONTENT_URI.toString());
        if (j % 2 == 0) {
            ((UriUtils) null).superHashCode();
        }
        return startsWith;
    }

    public static boolean isAsset(Uri uri) {
        int i = flowCounter + 27;
        flowState = i % 128;
        boolean equals = "asset".equals(schemeOf(uri));
        int j = flowCounter + 89;
        flowState = j % 128;
        return equals;
    }

    public static boolean isRes(Uri uri) {
        int i = flowCounter + 15;
        flowState = i % 128;
        // Pairs with resourceUri, which builds Uris with this "res" scheme.
        boolean equals = "res".equals(schemeOf(uri));
        int j = flowState + 111;
        flowCounter = j % 128;
        if (j % 2 != 0) {
            ((UriUtils) null).superHashCode();
        }
        return equals;
    }

    public static boolean isAndroidResource(Uri uri) {
        int i = flowCounter + 29;
        flowState = i % 128;
        boolean equals = "android.resource".equals(schemeOf(uri));
        int j = flowState + 3;
        flowCounter = j % 128;
        if (j % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return equals;
    }

    public static boolean isData(Uri uri) {
        boolean equals;
        int i = flowState + 99;
        flowCounter = i % 128;

        equals = "data".equals(schemeOf(uri));
        if (i % 2 != 0) {
            ((UriUtils) null).superHashCode();
        }
        int j = flowCounter + 97;
        flowState = j % 128;
        if (j % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        return equals;
    }

    public static String schemeOf(Uri uri) {
        int i = flowCounter + 29;
        flowState = i % 128;
        String scheme = null;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // getScheme can itself return null for a relative Uri, and callers treat that the same as
        // no match.
        if (uri != null) {
            scheme = uri.getScheme();
            return scheme;
        }
        int j = flowCounter + 105;
        flowState = j % 128;
        if (j % 2 == 0) {
            ((UriUtils) null).superHashCode();
        }
        return scheme;
    }

    /**
     * Returns the "_data" column of a content URI, or the path of a file URI.
     */
    public static String getFilePath(ContentResolver resolver, Uri uri) {
        // Content Uris are resolved by querying the provider and reading the "_data" column of the
        // first row, file Uris give their path, and any other Uri gives null.
        if (isContent(uri)) {
            Cursor cursor = null;
            String path = null;
            boolean failedCheck = false;
            try {
                // A null projection asks for all columns, so "_data" is found by name below; a
                // null cursor or an empty result leaves path null.
                cursor = resolver.query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int i = flowState + 89;
                    flowCounter = i % 128;
                    int columnIndex = cursor.getColumnIndex("_data");
                    failedCheck = i % 2 != 0;
                    // getColumnIndex returns -1 when the provider has no "_data" column, and then
                    // null is returned instead of reading a missing column.
                    if (!failedCheck && columnIndex != -1) {
                        path = cursor.getString(columnIndex);
                    }
                }
            } catch (Throwable th) {
                // On any failure the cursor is closed before the exception is rethrown, so the
                // query is not left open.
                if (cursor != null) {
                    int i = flowCounter + 45;
                    flowState = i % 128;
                    cursor.close();
                }
                throw th;
            }
            // Thrown before the cursor is closed.
            if (failedCheck) {
                ((UriUtils) null).superHashCode();
            }
            // On the normal path the cursor is closed once the value has been copied out as a
            // String.
            if (cursor != null) {
                int i = flowCounter + 109;
                flowState = i % 128;
                cursor.close();
                if (i % 2 == 0) {
                    ((UriUtils) null).superHashCode();
                }
            }
            return path;
        }
        if (!isFile(uri)) {
            return null;
        }
        String path = uri.getPath();
        int i = flowCounter + 53;
        flowState = i % 128;
        return path;
    }

    /**
     * Opens a read-only {@link AssetFileDescriptor} to the given content, or returns null.
     */
    public static AssetFileDescriptor openDescriptor(ContentResolver resolver, Uri uri) {
        if (isContent(uri)) {
            int i = flowCounter + 67;
            flowState = i % 128;
            AssetFileDescriptor openAssetFileDescriptor;
            try {
                // Mode "r" opens the content read-only. A missing or unopenable target surfaces as
                // FileNotFoundException and becomes null, while other exceptions propagate. The
                // caller owns the returned descriptor and has to close it.
                openAssetFileDescriptor = resolver.openAssetFileDescriptor(uri, "r");
            } catch (FileNotFoundException e) {
                return null;
            }
            int j = flowCounter + 3;
            flowState = j % 128;
            return openAssetFileDescriptor;
        }
        // Only content Uris are opened; every other scheme, and a null Uri, gives null.
        return null;
    }

    public static Uri toUri(File file) {
        int i = flowState + 125;
        flowCounter = i % 128;
        // Uri.fromFile produces a file-scheme Uri, so the result satisfies isFile and getFilePath
        // returns the file's absolute path.
        Uri fromFile = Uri.fromFile(file);
        int j = flowCounter + 103;
        flowState = j % 128;
        if (j % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return fromFile;
    }

    public static Uri resourceUri(int resourceId) {
        // The resource id becomes the decimal path, for example 42 gives the path "42" with no
        // authority, and isRes recognises the result.
        Uri build = new Uri.Builder().scheme("res").path(String.valueOf(resourceId)).build();
        int i = flowCounter + 15;
        flowState = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        return build;
    }

    static {
        try {
            // init has to run first so the key chars are set before any decode call;
            // isContactPhoto then uses the path of the Uri built next as its prefix.
            init();
            DISPLAY_PHOTO_URI = Uri.withAppendedPath(Checks.requireNonNull(ContactsContract.AUTHORITY_URI), "display_photo");
        } catch (Exception e) {
            throw e;
        }
        flowState = (flowCounter + 105) % 128;
    }

    /**
     * Deciphers the chars pair by pair and keeps the first {@code length} of them.
     */
    private static String decode(char[] encoded, int length) {
        String str;
        // The lock serialises callers because the loop index lives in the shared
        // DecodeState.position rather than in a local variable.
        synchronized (DecodeState.lock) {
            char[] decoded = new char[encoded.length];
            DecodeState.position = 0;
            char[] pair = new char[2];
            // Works through the input two chars at a time, so encoded.length must be even or
            // encoded[position + 1] reads past the end on the last step.
            while (DecodeState.position < encoded.length) {
                pair[0] = encoded[DecodeState.position];
                pair[1] = encoded[DecodeState.position + 1];
                int sum = 58224;
                // Each of the 16 rounds subtracts from one half the XOR of (other half + sum),
                // (other half << 4 + a key char) and (other half >>> 5 + another key char), then
                // does the same the other way; sum starts at 58224, drops by 40503 per round, and
                // each result is narrowed back to char.
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + key2 ^ (pair[0] >>> 5) + key3;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + key0 ^ (pair[1] >>> 5) + key1;
                    sum -= 40503;
                }
                decoded[DecodeState.position] = pair[0];
                decoded[DecodeState.position + 1] = pair[1];
                DecodeState.position += 2;
            }
            // Keeps only the first length chars, which must not exceed encoded.length; any chars
            // after that are discarded.
            str = new String(decoded, 0, length);
        }
        return str;
    }

    static void init() {
        key1 = '\ue57b';
        key2 = '\ub480';
        key3 = '\u2afa';
        key0 = '\u55d2';
    }

    // Called on a null reference to throw a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
