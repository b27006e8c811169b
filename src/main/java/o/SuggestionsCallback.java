/*
 * Declares recording to a Recorder, applying to a Transformer, and resetting.
 */
package o;

import java.io.IOException;

interface SuggestionsCallback {
    boolean record(Recorder recorder) throws IOException;
    void apply(Transformer transformer);
    void reset();
}
