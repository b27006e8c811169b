/*
 * Guesses a file's MIME type from the extension of its name through Android's MimeTypeMap, with a
 * fallback for common image extensions, and tests files for image types.
 */
package o;

import android.webkit.MimeTypeMap;

import java.io.File;

public class MimeTypes {
    /**
     * Returns the text from the last dot onward, dot included ("a.JPG" gives ".JPG"), "" when
     * there is no dot, and null for null.
     */
    public static String getExtension(String url) {
        if (url == null) {
            return null;
        }
        int idx = url.lastIndexOf(".");
        if (idx >= 0) {
            return url.substring(idx);
        }
        return "";
    }

    public static String getMimeType(File file) {

        String extension = getExtension(file.getName());
        if (extension.length() > 0) {
            // substring(1) drops the leading dot, because MimeTypeMap expects the bare extension.
            String result = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
            if (result == null) {
                try {
                    String[] allowed = new String[]{"jpg", "png", "jpeg"}; // Possible image extensions
                    for (String ext : allowed) {
                        if (file.getName().toLowerCase().endsWith(ext)) {
                            // The type is built from the name's own extension with its case kept,
                            // so "x.JPG" gives "image/JPG".
                            result = "image/" + file.getName().substring(file.getName().lastIndexOf(".")).replace(".", "");
                            return result;
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            // Stays null when MimeTypeMap has no entry and no image extension matches.
            return result;
        }

        return "application/octet-stream"; //Use this type if the file name has no extension
    }

    public static boolean isImage(final File f) {
        String mimeType = getMimeType(f);
        // A null type counts as not an image.
        return mimeType != null && mimeType.contains("image/");
    }
}
