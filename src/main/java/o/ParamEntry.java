/*
 * Holds one key with either a single value or a list of values, depending on which constructor
 * built it; the other field stays null.
 */
package o;

import java.util.List;

public class ParamEntry {
        public String key;
        public String value;
        public List<String> values;

        public ParamEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public ParamEntry(String key, List<String> values) {
            this.key = key;
            this.values = values;
        }
    }
