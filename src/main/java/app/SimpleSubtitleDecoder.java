package app;

import com.fentavio.storyly.exoplayer2.decoder.DecoderException;
import com.fentavio.storyly.exoplayer2.decoder.DecoderInputBuffer;
import com.fentavio.storyly.exoplayer2.extractor.text.SubtitleDecoderException;

import java.nio.ByteBuffer;

/**
 * Decodes each input buffer into a complete subtitle in one call. Subclasses supply only
 * decodeSubtitle; buffer pooling and error wrapping are handled here and in the base decoder.
 */
public abstract class SimpleSubtitleDecoder extends BaseDecoder implements TextDecoder {

    protected SimpleSubtitleDecoder() {
        // The pool holds two input and two output buffers. Input buffers start at 1024 bytes.
        super(new TextInputBuffer[2], new TextOutputBuffer[2]);
        setInitialInputBufferSize(1024);
    }

    @Override
    protected DecoderException decode(DecoderInputBuffer inputBuffer, DecodedBuffer outputBuffer, boolean reset) {
        return decodeText((TextInputBuffer) inputBuffer, (TextOutputBuffer) outputBuffer, reset);
    }

    @Override
    protected DecoderException createUnexpectedDecodeException(Throwable error) {
        return unexpectedDecodeException(error);
    }

    @Override
    protected DecoderInputBuffer createInputBuffer() {
        return newInputBuffer();
    }

    @Override
    protected DecodedBuffer createOutputBuffer() {
        return newOutputBuffer();
    }

    protected final TextOutputBuffer newOutputBuffer() {
        return new TextOutputBuffer() {
            @Override
            public void release() {
                // Releasing returns this buffer to the owning decoder's pool for reuse, so it must
                // not be touched afterwards.
                SimpleSubtitleDecoder.this.releaseOutputBuffer(this);
            }
        };
    }

    /**
     * Returns null on success. A decoding failure is returned rather than thrown so the base
     * decoder can report it.
     */
    protected final SubtitleDecoderException decodeText(TextInputBuffer inputBuffer, TextOutputBuffer outputBuffer, boolean reset) {
        try {
            ByteBuffer inputData = Asserts.checkNotNull(inputBuffer.data);
            // Only the first limit() bytes of the backing array belong to this sample, because
            // later bytes may be left over from earlier use.
            SubtitleContent subtitle = decodeSubtitle(inputData.array(), inputData.limit(), reset);
            outputBuffer.setContent(inputBuffer.timeUs, subtitle, inputBuffer.subsampleOffsetUs);
            outputBuffer.addFlag(Integer.MIN_VALUE);
            return null;
        } catch (SubtitleDecoderException e) {
            return e;
        }
    }

    protected abstract SubtitleContent decodeSubtitle(byte[] data, int size, boolean reset) throws SubtitleDecoderException;

    protected static TextInputBuffer newInputBuffer() {
        return new TextInputBuffer();
    }

    protected static SubtitleDecoderException unexpectedDecodeException(Throwable error) {
        return new SubtitleDecoderException("Unexpected decode error", error);
    }

    /**
     * Position is ignored; decoding depends only on each buffer's contents.
     */
    @Override
    public void setPositionUs(long positionUs) {
    }
}
