/*
 * Adapts ExoPlayer's SimpleDecoder to subtitles. The base class queues input samples, calls
 * decode() on each one and hands back output buffers, so subclasses only have to turn raw bytes
 * into a Subtitle through decodeSubtitle. decode() routes to decodeText, which copies the timing
 * into the output buffer. Errors are returned rather than thrown, as SimpleDecoder expects.
 */
package app;

import com.google.android.exoplayer2.decoder.SimpleDecoder;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.util.Assertions;

import java.nio.ByteBuffer;

public abstract class SimpleSubtitleDecoder extends SimpleDecoder<SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException> implements SubtitleDecoder {

    protected SimpleSubtitleDecoder() {
        // Two input and two output buffers are pooled, and input buffers start at 1024 bytes.
        super(new SubtitleInputBuffer[2], new SubtitleOutputBuffer[2]);
        setInitialInputBufferSize(1024);
    }

    @Override
    protected SubtitleDecoderException decode(SubtitleInputBuffer inputBuffer, SubtitleOutputBuffer outputBuffer, boolean reset) {
        return decodeText(inputBuffer, outputBuffer, reset);
    }

    @Override
    protected SubtitleDecoderException createUnexpectedDecodeException(Throwable error) {
        return unexpectedDecodeException(error);
    }

    @Override
    protected SubtitleInputBuffer createInputBuffer() {
        return newInputBuffer();
    }

    @Override
    protected SubtitleOutputBuffer createOutputBuffer() {
        return newOutputBuffer();
    }

    protected final SubtitleOutputBuffer newOutputBuffer() {
        return new SubtitleOutputBuffer() {
            @Override
            public void release() {
                // Releasing the buffer returns it to this decoder's pool, so the two output
                // buffers can be reused.
                SimpleSubtitleDecoder.this.releaseOutputBuffer(this);
            }
        };
    }

    protected final SubtitleDecoderException decodeText(SubtitleInputBuffer inputBuffer, SubtitleOutputBuffer outputBuffer, boolean reset) {
        try {
            ByteBuffer inputData = Assertions.checkNotNull(inputBuffer.data);
            // array() needs an array-backed buffer and throws otherwise. Only bytes up to limit()
            // are passed, so any stale bytes later in the array are ignored.
            Subtitle subtitle = decodeSubtitle(inputData.array(), inputData.limit(), reset);
            outputBuffer.setContent(inputBuffer.timeUs, subtitle, inputBuffer.subsampleOffsetUs);
            outputBuffer.clearFlag(Integer.MIN_VALUE);
            return null;
        } catch (SubtitleDecoderException e) {
            // A decode failure becomes the return value, while the null above signals success.
            return e;
        }
    }

    protected abstract Subtitle decodeSubtitle(byte[] data, int size, boolean reset) throws SubtitleDecoderException;

    protected static SubtitleInputBuffer newInputBuffer() {
        return new SubtitleInputBuffer();
    }

    protected static SubtitleDecoderException unexpectedDecodeException(Throwable error) {
        return new SubtitleDecoderException("Unexpected decode error", error);
    }

    @Override
    public void setPositionUs(long positionUs) {
    }
}
