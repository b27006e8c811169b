/*
 * Exposes a file on disk as a named session source. getStream opens the file only if it exists as
 * a regular file. asFilePayload reads the whole file, gzips it in memory and wraps it as a
 * Crashlytics file payload whose filename is key, while getName returns name. A missing file, an
 * open error or a read error yields null instead of an exception.
 */
package o;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

class GzipFileSource implements SessionFileSource {

    private final String key;
    private final String name;
    private final File file;

    GzipFileSource(String key, String name, File file) {
        this.key = key;
        this.name = name;
        this.file = file;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public InputStream getStream() {
        // Directories and missing paths return null. A file removed after this check is handled by
        // the catch below.
        if (file.exists() && file.isFile()) {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public CrashlyticsReport.FilesPayload.File asFilePayload() {
        byte[] compressedBytes = compressedBytes();
        return compressedBytes != null
            ? CrashlyticsReport.FilesPayload.File.builder()
            .setContents(compressedBytes)
            .setFilename(key)
            .build()
            : null;
    }

    /**
     * Copies the stream into the gzip stream in 8 KB chunks. Try-with-resources closes the gzip
     * stream, the byte stream and the file stream in reverse order, including on the early null
     * return.
     */
    private byte[] compressedBytes() {
        final byte[] buffer = new byte[8192];
        try (InputStream is = getStream()) {
            try (ByteArrayOutputStream bytes = new ByteArrayOutputStream()) {
                try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
                    if (is == null) {
                        return null;
                    } else {
                        int read;
                        // read returns -1 at end of stream, which ends the loop.
                        while ((read = is.read(buffer)) > 0) {
                            gzip.write(buffer, 0, read);
                        }
                        // finish writes the gzip trailer before the bytes are taken. Without it
                        // the returned array would be truncated, because the gzip stream is only
                        // closed after the return value is built.
                        gzip.finish();
                        return bytes.toByteArray();
                    }
                }

            }

        } catch (IOException ignore) {
            return null;
        }
    }

}
