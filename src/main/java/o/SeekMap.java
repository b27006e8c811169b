package o;

/**
 * An MP3 seeker: ExoPlayer's {@link com.google.android.exoplayer2.extractor.SeekMap} that also maps
 * a byte position to its time and knows where the audio data ends.
 */
interface SeekMap extends com.google.android.exoplayer2.extractor.SeekMap {

    /**
     * Placeholder for unseekable streams. The time is unknown, the data end is -1, and every
     * position maps to time 0.
     */
    public static class Unseekable extends com.google.android.exoplayer2.extractor.SeekMap.Unseekable implements SeekMap {
        public Unseekable() {
            super(-9223372036854775807L);
        }

        @Override // o.SeekMap
        public long getDataEndPosition() {
            return -1L;
        }

        @Override // o.SeekMap
        public long getTimeUs(long position) {
            return 0L;
        }
    }

    long getDataEndPosition();

    long getTimeUs(long position);
}
