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

    public ExperimentProvider getExperimentProvider() {
        return new ExperimentProvider(flags.settings);
    }

    /**
     * An experiment's variables, each kept in the settings as its JSON under
     * "experiment_<experiment>.<variable>" and read back with its type; a variable not stored reads as null.
     */
    public static final class ExperimentProvider {
        private final Settings settings;

        ExperimentProvider(Settings settings) {
            this.settings = settings;
        }

        /** Where an experiment's variables begin in the settings (AppService keeps them there). */
        static String variablePrefix(String experiment) {
            return "experiment_" + experiment + ".";
        }

        private static String key(String experiment, String variable) {
            return variablePrefix(experiment) + variable;
        }

        public Object getValue(String experiment, String variable) {
            return parse(settings.getAll().get(key(experiment, variable)));
        }

        /** A text, number, boolean, map or list, as the stored JSON holds it. */
        private static Object parse(Object json) {
            return json == null ? null : new com.google.gson.Gson().fromJson(json.toString(), Object.class);
        }

        public String getStringValue(String experiment, String variable) {
            Object json = settings.getAll().get(key(experiment, variable));
            if (json == null) return null;
            com.google.gson.JsonElement value = com.google.gson.JsonParser.parseString(json.toString());
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        public Boolean getBooleanValue(String experiment, String variable) {
            String value = getStringValue(experiment, variable);
            return value == null ? null : Boolean.valueOf(value);
        }

        /** True only when the experiment's variable holds true (a variable not stored is false). */
        public boolean isEnabled(String experiment, String variable) {
            return Boolean.TRUE.equals(getBooleanValue(experiment, variable));
        }

        public Double getNumberValue(String experiment, String variable) {
            String value = getStringValue(experiment, variable);
            try {
                return value == null ? null : Double.valueOf(value);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        public java.util.Map<String, Object> getVariables(String experiment) {
            String prefix = variablePrefix(experiment);
            java.util.Map<String, Object> variables = new java.util.HashMap<>();
            for (java.util.Map.Entry<String, ?> entry : settings.getAll().entrySet()) {
                if (entry.getKey().startsWith(prefix)) {
                    variables.put(entry.getKey().substring(prefix.length()), parse(entry.getValue()));
                }
            }
            return variables;
        }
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
