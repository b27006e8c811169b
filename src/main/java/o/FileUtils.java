/*
 * Derives file extensions and MIME types from file names and finds existing files in the public
 * downloads folder. Both getMimeType overloads run the same steps on a name: a platform MIME-map
 * lookup by extension, then a fallback for jpg, png and jpeg names. One takes a File's name, the
 * other the display name a content resolver reports for a Uri.
 */
package o;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;

public class FileUtils {

    public static String getExtension(String uri) {
        if (uri == null) {
            return null;
        }

        // Uses the last dot, so "a.tar.gz" gives ".gz". The result keeps its leading dot, and a
        // name with no dot yields an empty string.
        int dot = uri.lastIndexOf(".");
        if (dot >= 0) {
            return uri.substring(dot);
        } else {
            // No extension.
            return "";
        }
    }

    public static String getMimeType(File file) {

        String extension = getExtension(file.getName());

        if (extension.length() > 0) {
            // substring(1) drops the dot, since MimeTypeMap expects a bare extension such as
            // "png".
            String mimeType =  MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));



            if (mimeType == null) {
                try {
                    String[] imageExtensions = {"jpg", "png", "jpeg"};
                    for (String ext : imageExtensions) {
                        if (file.getName().toLowerCase().endsWith(ext)) {
                            // Takes the text after the last dot with its case kept, so "Photo.JPG"
                            // gives "image/JPG".
                            return "image/" + file.getName().substring(file.getName().lastIndexOf(".")).replace(".", "");

                        }
                    }

                } catch (Exception e) {
                }
            }

            // Null when a dotted name has an unknown, non-image extension; only dotless names
            // reach the octet-stream default.
            return mimeType;
        }

        return "application/octet-stream";
    }

    public static String getMimeType(Context ctx, Uri file) {

        Cursor returnCursor =
                ctx.getApplicationContext().getContentResolver().query(file, null, null, null, null);

        String fileName = "";

        if (returnCursor != null) {
            try {
                if(returnCursor.moveToFirst()) {
                    int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    // Math.max turns a missing column (-1) into a read of column 0.
                    fileName = returnCursor.getString(Math.max(nameIndex, 0));
                }
            } finally {
                returnCursor.close();
            }
        }
        // With no cursor or no row, fileName stays empty and the octet-stream default is returned.
        String extension = getExtension(fileName);

        if (extension.length() > 0) {
            String mimeType =  MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));

            if (mimeType == null) {
                try {
                    String[] imageExtensions = {"jpg", "png", "jpeg"};
                    for (String ext : imageExtensions) {
                        if (fileName.toLowerCase().endsWith(ext)) {
                            return "image/" + fileName.substring(fileName.lastIndexOf(".")).replace(".", "");

                        }
                    }

                } catch (Exception e) {
                }
            }

            return mimeType;
        }

        return "application/octet-stream";
    }

    public static boolean isImage(File file) {

        String mimeType = FileUtils.getMimeType(file);
        return mimeType != null && mimeType.contains("image/");

    }

    public  static File getDownloadFile(String fileName){
        // Returns the file only if it already exists, otherwise null.
        File fileDownloadFolder =  new File(Environment.getExternalStorageDirectory()+"/"+Environment.DIRECTORY_DOWNLOADS, fileName);
        if(fileDownloadFolder.exists()){
            return  fileDownloadFolder;
        } else return  null;

    }

    public static Uri getUriForFile(Context context, File file) {
        return androidx.core.content.FileProvider.getUriForFile(context, "com.app.dream11Pro.provider", file);
    }

}
