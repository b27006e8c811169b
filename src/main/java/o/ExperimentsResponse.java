package o;

import java.util.List;

/** The answer of "user/experiments": the experiments the user is in, each with its variant. */
public final class ExperimentsResponse {
    private List<Experiment> experiments;

    public List<Experiment> getExperiments() {
        return experiments;
    }

    /** One experiment: its key and the variant the user is in. */
    public static final class Experiment {
        private String name;
        private String variant;

        public String getName() {
            return name;
        }

        public String getVariant() {
            return variant;
        }
    }
}
