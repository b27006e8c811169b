/*
 * Seek map for constant-bitrate audio that takes the bitrate and frame size from one frame header
 * and maps byte positions to playback times.
 */
package o;

import com.google.android.exoplayer2.audio.MpegAudioUtil;
import com.google.android.exoplayer2.extractor.ConstantBitrateSeekMap;

final class RelativeDurationSource extends ConstantBitrateSeekMap implements SeekMap {
    public RelativeDurationSource(long length, long offset, MpegAudioUtil.Header header, boolean allowUnknownLength) {
        super(length, offset, header.bitrate, header.frameSize, allowUnknownLength);
    }

    @Override
    public long getTimeUs(long position) {
        // Delegates to the base class's constant-bitrate calculation.
        return getTimeUsAtPosition(position);
    }

    @Override
    public long getDataEndPosition() {
        // Always returns -1 instead of a real end position.
        return -1;
    }
}
