package app;

import java.util.Date;

public final class CreateTeamSavedKey {
    public static final Companion INSTANCE = new Companion((byte) 0);

    public static final class Companion {
        private Companion() {
        }

        // Key made of the current time in milliseconds and a fixed suffix
        public static String generateKey() {
            // Two calls within the same millisecond return equal keys.
            long time = new Date().getTime();
            return new StringBuilder().append(time).append("_create_team_saved").toString();
        }

        /**
         * Ignores the marker and simply delegates to the private constructor.
         */
        public Companion(byte marker) {
            this();
        }
    }
}
