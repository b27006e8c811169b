/*
 * Converts high-resolution integer PCM into float samples as an ExoPlayer audio processor.
 * onConfigure accepts only high-resolution PCM and announces encoding 4 for the output. queueInput
 * then rewrites each input buffer into a fresh output buffer, one sample at a time, through
 * writeFloat.
 */
package o;

import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;
import com.google.android.exoplayer2.util.Util;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class FloatAudioProcessor extends BaseAudioProcessor {
    private static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

    // Scales a signed 32-bit sample to a float in [-1, 1) and writes its bits; NaN is written as 0.
    private static void writeFloat(int i, ByteBuffer byteBuffer) {
        // The factor is 2^-31, so Integer.MIN_VALUE maps to -1.0 and 0 maps to 0.0.
        int floatToIntBits = Float.floatToIntBits((float) (((double) i) * 4.656612875245797E-10d));
        if (floatToIntBits == NAN_BITS) {
            floatToIntBits = Float.floatToIntBits(0.0f);
        }
        byteBuffer.putInt(floatToIntBits);
    }

    @Override
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat format) throws AudioProcessor.UnhandledAudioFormatException {
        int i = format.encoding;
        if (Util.isEncodingHighResolutionPcm(i)) {
            // An input already at encoding 4 returns NOT_SET, which leaves the processor inactive;
            // any other high-resolution encoding keeps its sample rate and channel count.
            return i != 4 ? new AudioProcessor.AudioFormat(format.sampleRate, format.channelCount, 4) : AudioProcessor.AudioFormat.NOT_SET;
        }
        throw new AudioProcessor.UnhandledAudioFormatException(format);
    }

    // Converts little-endian 32-bit (4 bytes) or 24-bit (3 bytes) PCM input to float samples.
    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int size = limit - position;
        int i = this.inputAudioFormat.encoding;
        ByteBuffer output;
        // This branch reads 4 bytes per sample, low byte first, so the output is the same size as
        // the input.
        if (i == 805306368) {
            output = replaceOutputBuffer(size);
            while (position < limit) {
                writeFloat((byteBuffer.get(position) & 255) | ((byteBuffer.get(position + 1) & 255) << 8) | ((byteBuffer.get(position + 2) & 255) << 16) | ((byteBuffer.get(position + 3) & 255) << 24), output);
                position += 4;
            }
        } else if (i != 536870912) {
            throw new IllegalStateException();
        } else {
            // Three input bytes become one 4-byte float: 9 input bytes give 3 samples and 12
            // output bytes.
            output = replaceOutputBuffer((size / 3) * 4);
            while (position < limit) {
                // The 3 bytes fill the top 24 bits and leave the low byte zero, so the same 2^-31
                // scale maps 24-bit values onto [-1, 1).
                writeFloat(((byteBuffer.get(position) & 255) << 8) | ((byteBuffer.get(position + 1) & 255) << 16) | ((byteBuffer.get(position + 2) & 255) << 24), output);
                position += 3;
            }
        }
        ((Buffer) byteBuffer).position(byteBuffer.limit());
        ((Buffer) output).flip();
    }
}
