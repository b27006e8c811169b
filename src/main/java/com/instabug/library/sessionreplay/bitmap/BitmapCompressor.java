package com.instabug.library.sessionreplay.bitmap;

import android.graphics.Bitmap;

import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.sessionreplay.BitmapSaveException;
import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations;

import java.io.OutputStream;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * This class provides a method to compress a {@link Bitmap} image to a specified output target.
 * Requirements : [SessionReplayConfigurations] and [CompressFormat]
 * Default compress type : JPEG
 *
 * @property configurations an instance of [SessionReplayConfigurations]
 * @property format         compression type for a [Bitmap] image, the default value in [CompressFormat].JPEG
 */
public final class BitmapCompressor implements BitmapEncoder {
    private final SessionReplayConfigurations configurations;
    private final Bitmap.CompressFormat format;

    public BitmapCompressor(SessionReplayConfigurations configurations, Bitmap.CompressFormat format) {

        this.configurations = configurations;
        this.format = format;
    }

    // Bit 2 of the mask selects the default JPEG format
    public BitmapCompressor(SessionReplayConfigurations configurations, Bitmap.CompressFormat format, int defaultsMask,
            DefaultConstructorMarker marker) {
        this(configurations, (defaultsMask & 2) != 0 ? Bitmap.CompressFormat.JPEG : format);
    }


    /**
     * Compresses a [Bitmap] image to the provided [outStream]
     * Note that the quality factor is taken from [SessionReplayConfigurations.getCompressionQuality]
     * and the bitmap will be compressed with the configured [format]
     *
     * @param bitmap    the bitmap we want to compress
     * @param outStream contains the compressed image
     */
    @Override
    public void compress(Bitmap bitmap, OutputStream outStream) {
        // The configured quality is a fraction scaled to the 0–100 range that Bitmap.compress
        // takes: 0.5 gives 50. The cast truncates rather than rounds.
        int quality = (int) (configurations.getCompressionQuality() * 100);
        compressBitmap(bitmap, format, quality, outStream);
    }

    private Boolean compressBitmap(final Bitmap bitmap, final Bitmap.CompressFormat format, final int quality, final OutputStream stream) {
        boolean compressed;

        try {
            // A recycled bitmap is never passed to compress; it counts as a failed compression.
            compressed = !bitmap.isRecycled() && bitmap.compress(format, quality, stream);
        } catch (Throwable throwable) {
            // Any throwable from compress is reported as a non-fatal instead of propagating to the
            // caller of compress(Bitmap, OutputStream).
            reportError(throwable);
            return null;
        }

        if (compressed) {
            return null;
        }

        // A recycled bitmap or an unsuccessful compression is reported without a cause
        reportError(null);
        return false;

    }

    private void reportError(Throwable throwable) {
        // The throwable is wrapped in a BitmapSaveException, and may be null.
        IBGDiagnostics.reportNonFatalAndLog(new BitmapSaveException(throwable), "Screenshot is not saved correctly", "IBG-Core");
    }

}
