/*
 * Adapter interface over a media codec. Its methods cover the buffer cycle: dequeuing input
 * indices, filling and queuing input buffers (queueSecureInputBuffer takes a CryptoInfo), then
 * dequeuing, rendering and releasing output indices. It also covers output surface, parameter and
 * frame-timing settings. A Factory builds an adapter from a Configuration that bundles the
 * MediaCodecInfo, MediaFormat, Format, optional output Surface and MediaCrypto.
 */
package o;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.CryptoInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface CodecAdapter {
    int dequeueInputBufferIndex();

    int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo);

    void flush();

    ByteBuffer getInputBuffer(int i);

    MediaFormat getOutputFormat();

    ByteBuffer getOutputBuffer(int i);

    boolean isEnabled();

    void queueInputBuffer(int i, int i2, int i3, long j, int i4);

    void queueSecureInputBuffer(int i, int i2, CryptoInfo cryptoInfo, long j, int i3);

    void releaseOutputBuffer(int i);

    void setOnFrameRenderedListener(FrameRenderedListener frameRenderedListener, Handler handler);

    void setOutputSurface(Surface surface);

    void setParameters(Bundle bundle);

    void setPresentationTime(int i, long j);

    void setRenderOutput(int i, boolean z);

    void start();

    /**
     * create may throw IOException, so callers must handle a codec that cannot be set up.
     */
    public interface Factory {
        CodecAdapter create(Configuration configuration) throws IOException;
    }

    /**
     * Called through the listener registered with setOnFrameRenderedListener, on the Handler
     * passed with it, with one long value per rendered frame.
     */
    public interface FrameRenderedListener {
        void onFrameRendered(long j);
    }

    final class Configuration {
        public final MediaCodecInfo config;
        public final MediaFormat format;
        public final Format callback;
        public final Surface outputSurface;
        public final MediaCrypto crypto;
        /**
         * Both create factories set flags to 0. Only the private constructor accepts any other
         * value.
         */
        public final int flags;

        private Configuration(MediaCodecInfo config, MediaFormat mediaFormat, Format callback, Surface surface, MediaCrypto mediaCrypto, int flags) {
            this.config = config;
            this.format = mediaFormat;
            this.callback = callback;
            this.outputSurface = surface;
            this.crypto = mediaCrypto;
            this.flags = flags;
        }

        /**
         * Variant with no output surface: outputSurface is left null.
         */
        public static Configuration create(MediaCodecInfo config, MediaFormat mediaFormat, Format callback, MediaCrypto mediaCrypto) {
            return new Configuration(config, mediaFormat, callback, null, mediaCrypto, 0);
        }

        /**
         * Same as the overload above, but it also records the given output Surface.
         */
        public static Configuration create(MediaCodecInfo config, MediaFormat mediaFormat, Format callback, Surface surface, MediaCrypto mediaCrypto) {
            return new Configuration(config, mediaFormat, callback, surface, mediaCrypto, 0);
        }
    }
}
