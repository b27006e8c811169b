package o;

import java.util.List;

/** The answer of "user/experiments": the experiments the user is in, each with its variant and variables. */
public final class ExperimentsResponse {
    private List<Experiment> experiments;

    public List<Experiment> getExperiments() {
        return experiments;
    }

    /** One experiment: its key, the variant the user is in and that variant's variables. */
    public static final class Experiment {
        private String name;
        private String variant;
        private java.util.Map<String, com.google.gson.JsonElement> variables;

        public String getName() {
            return name;
        }

        public String getVariant() {
            return variant;
        }

        public java.util.Map<String, com.google.gson.JsonElement> getVariables() {
            return variables;
        }
    }
}
