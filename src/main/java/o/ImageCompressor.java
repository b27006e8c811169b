/*
 * Writes a downsampled JPEG copy of an image, given as a File, a path or a content URI, into an
 * "images" folder under the app cache directory. compress() picks a unique millisecond file name
 * and sends the input to compressFile() or compressUri(). Those decode through decodeFile() or
 * decodeUri(), which use calculateInSampleSize(), and then write the bitmap at the given quality.
 * The static lastTimeInMillis is shared by all instances and only touched inside the synchronized
 * nextTimeInMillis(). deleteCompressed() removes a result from the same folder by file name.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

public final class ImageCompressor {
    private final Context context;
    private final String imagesDirectory;
    private final CompressFormat compressFormat;
    private static long lastTimeInMillis;

    public ImageCompressor(Context context) {
        Checks.checkNotNullParameter((Object) context, "context");
        this.context = context;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(context.getCacheDir().getPath());
        stringBuilder.append(File.separator);
        stringBuilder.append("images");
        this.imagesDirectory = stringBuilder.toString();
        // Fixed output format; the ".jpg" names built in compress() depend on it being JPEG.
        this.compressFormat = CompressFormat.JPEG;
    }

    public final File compress(File imageFile, int maxWidth, int maxHeight, int quality) {
        try {
            Checks.checkNotNullParameter((Object) imageFile, "imageFile");
            // The name is the current time in milliseconds, moved forward when needed so each call
            // gets its own path.
            long timeInMillis = nextTimeInMillis();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(timeInMillis);
            stringBuilder.append(".jpg");
            String fileName = stringBuilder.toString();
            CompressFormat format = this.compressFormat;
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(this.imagesDirectory);
            stringBuilder2.append(File.separator);
            stringBuilder2.append(fileName);
            // Any throwable, including a checked IOException, is rethrown unchanged through
            // sneakyThrow because this method declares no checked exceptions.
            return compressFile(imageFile, format, quality, stringBuilder2.toString(), maxWidth, maxHeight);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final File compress(String imageFile, int maxWidth, int maxHeight, int quality) {
        try {
            Checks.checkNotNullParameter((Object) imageFile, "imageFile");
            long timeInMillis = nextTimeInMillis();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(timeInMillis);
            stringBuilder.append(".jpg");
            String fileName = stringBuilder.toString();
            // Strings that isContentUri accepts are read through the ContentResolver; any other
            // string is treated as a file system path.
            if (common.ContentUrisKt.isContentUri(imageFile)) {
                Uri parse = Uri.parse(imageFile);
                Checks.checkNotNullValue(parse, "parse(imageFile)");
                CompressFormat format = this.compressFormat;
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append(this.imagesDirectory);
                stringBuilder2.append(File.separator);
                stringBuilder2.append(fileName);
                return compressUri(parse, format, quality, stringBuilder2.toString(), maxWidth, maxHeight);
            }
            File file = new File(imageFile);
            CompressFormat format2 = this.compressFormat;
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append(this.imagesDirectory);
            stringBuilder3.append(File.separator);
            stringBuilder3.append(fileName);
            return compressFile(file, format2, quality, stringBuilder3.toString(), maxWidth, maxHeight);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only the name of the given file is used, resolved against imagesDirectory, so a file of the
     * same name in that folder is deleted wherever the argument points. Returns false when no such
     * file exists.
     */
    public final boolean deleteCompressed(File file) {
        Checks.checkNotNullParameter((Object) file, "file");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.imagesDirectory);
        stringBuilder.append(File.separator);
        stringBuilder.append(file.getName());
        File file2 = new File(stringBuilder.toString());
        return file2.exists() ? file2.delete() : false;
    }

    public final File compressUri(Uri imageFile, CompressFormat compressFormat, int quality, String destinationPath, int maxWidth, int maxHeight) throws IOException {
        Checks.checkNotNullParameter((Object) imageFile, "imageFile");
        Checks.checkNotNullParameter((Object) compressFormat, "compressFormat");
        Checks.checkNotNullParameter((Object) destinationPath, "destinationPath");
        TraceLogger logger = new TraceLogger("ImageCompressor#compressImage");
        File parentFile = new File(destinationPath).getParentFile();
        // Creates the cache "images" folder on first use; without it the FileOutputStream below
        // could not be opened.
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        FileOutputStream fileOutputStream = null;
        try {
            // The stream is opened before decoding, so an empty file is already present at
            // destinationPath if decoding fails or yields null.
            fileOutputStream = new FileOutputStream(destinationPath);
            Bitmap decodeUri = decodeUri(imageFile, maxWidth, maxHeight);
            // decodeUri returns null when the content cannot be decoded; then nothing is written
            // and the empty file is still returned.
            if (decodeUri != null) {
                decodeUri.compress(compressFormat, quality, fileOutputStream);
            }
        } catch (Exception e) {
            logger.logError(e);
            throw e;
        } finally {
            // The stream is flushed and closed whether the compression succeeded or threw; a
            // failure is logged and rethrown after that.
            if (fileOutputStream != null) {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
        }
        TraceLogger.log("File Created");
        return new File(destinationPath);
    }

    /**
     * Decodes in two passes: the first only reads the bounds into options, and the second decodes
     * pixels at the computed sample size. Unlike decodeFile, no EXIF rotation is applied.
     */
    public final Bitmap decodeUri(Uri imageUri, int maxWidth, int maxHeight) throws IOException {
        Checks.checkNotNullParameter((Object) imageUri, "imageUri");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream openInputStream = this.context.getContentResolver().openInputStream(imageUri)) {
            BitmapFactory.decodeStream(openInputStream, null, options);
        }
        options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        Bitmap decodeStream;
        // A new stream is needed because the bounds pass has already consumed the first one.
        try (InputStream openInputStream = this.context.getContentResolver().openInputStream(imageUri)) {
            decodeStream = BitmapFactory.decodeStream(openInputStream, null, options);
        }
        if (decodeStream != null) {
            // Copies the decoded bitmap at its own size with no transform.
            return Bitmap.createBitmap(decodeStream, 0, 0, decodeStream.getWidth(), decodeStream.getHeight(), (Matrix) null, true);
        }
        return null;
    }

    public final File compressFile(File imageFile, CompressFormat compressFormat, int quality, String destinationPath, int maxWidth, int maxHeight) throws IOException {
        Checks.checkNotNullParameter((Object) imageFile, "imageFile");
        Checks.checkNotNullParameter((Object) compressFormat, "compressFormat");
        Checks.checkNotNullParameter((Object) destinationPath, "destinationPath");
        TraceLogger logger = new TraceLogger("ImageCompressor#compressImage");
        File parentFile = new File(destinationPath).getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(destinationPath);
            // decodeFile always returns a bitmap or throws, so no null check is needed here.
            decodeFile(imageFile, maxWidth, maxHeight).compress(compressFormat, quality, fileOutputStream);
        } catch (Exception e) {
            logger.logError(e);
            throw e;
        } finally {
            if (fileOutputStream != null) {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
        }
        TraceLogger.log("File Created");
        return new File(destinationPath);
    }

    /**
     * Reads only the bounds first, decodes at the computed sample size, and then rotates the
     * pixels to match the EXIF orientation tag of the file.
     */
    public static Bitmap decodeFile(File imageFile, int maxWidth, int maxHeight) throws IOException {
        Checks.checkNotNullParameter((Object) imageFile, "imageFile");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        String absolutePath = imageFile.getAbsolutePath();
        BitmapFactory.decodeFile(absolutePath, options);
        options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        absolutePath = imageFile.getAbsolutePath();
        Bitmap decodeFile = BitmapFactory.decodeFile(absolutePath, options);
        absolutePath = imageFile.getAbsolutePath();
        // A missing tag reads as 0, which leaves the matrix as identity.
        int attributeInt = new ExifInterface(absolutePath).getAttributeInt("Orientation", 0);
        Matrix matrix = new Matrix();
        // EXIF orientation 3 maps to 180 degrees, 6 to 90 and 8 to 270; all other values leave the
        // image as stored.
        if (attributeInt != 3) {
            if (attributeInt != 6) {
                if (attributeInt == 8) {
                    matrix.postRotate(270.0f);
                }
            } else {
                matrix.postRotate(90.0f);
            }
        } else {
            matrix.postRotate(180.0f);
        }
        Bitmap createBitmap = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix, true);
        Checks.checkNotNullValue((Object) createBitmap, "scaledBitmap");
        return createBitmap;
    }

    /**
     * Returns a power of two that keeps both decoded dimensions at or above the limits. For
     * example, 4000x3000 with limits 1000x1000 gives halves 2000 and 1500; 1 becomes 2, then 750 <
     * 1000 stops the loop, so the result is 2 and the decode is 2000x1500.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // If only one side exceeds its limit, the loop below fails its first test on the other
        // side and the result stays 1.
        if (height > maxHeight || width > maxWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= maxHeight && halfWidth / inSampleSize >= maxWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    // Returns the current time, or one past the last returned value if that is not later.
    private static synchronized long nextTimeInMillis() {
        // For example, two calls within the same millisecond 1000 return 1000 and then max(1001,
        // 1000) = 1001.
        lastTimeInMillis = Math.max(lastTimeInMillis + 1, new Date().getTime());
        return lastTimeInMillis;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
