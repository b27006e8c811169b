package common;

/**
 * The experiments this user is in: each experiment's variant, as stored in the device's settings
 * under "experiment_" and the experiment's key.
 */
public class ExperimentService {
    private final Flags flags;

    public ExperimentService(Settings settings) {
        this.flags = new Flags(settings);
    }

    public Flags getFlags() {
        return flags;
    }

    /** Variant look-up. */
    public static final class Flags {
        private final Settings settings;

        Flags(Settings settings) {
            this.settings = settings;
        }

        public boolean matches(String key, String variant) {
            return variant.equals(settings.getString("experiment_" + key, null));
        }
    }
}
