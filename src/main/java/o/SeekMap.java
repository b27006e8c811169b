package o;

interface SeekMap extends SeekIndex {

    /**
     * Placeholder for unseekable streams. The time is unknown, the duration is -1, and every seek
     * maps to 0.
     */
    public static class Unseekable extends SeekIndex.Basic implements SeekMap {
        public Unseekable() {
            super(-9223372036854775807L);
        }

        @Override // o.SeekMap
        public long getDurationUs() {
            return -1L;
        }

        @Override // o.SeekMap
        public long getAdjustedSeekPositionUs(long timeUs) {
            return 0L;
        }
    }

    long getDurationUs();

    long getAdjustedSeekPositionUs(long timeUs);
}
