/*
 * Keeps the feature bitmask and the root write context for a Jackson JsonGenerator subclass. The
 * constructor stores the bitmask and builds the root context, and getOutputContext returns that
 * context. isFeatureEnabled tests a single feature's mask against the stored bits. Subclasses
 * supply flushBuffer and can call decodeSurrogatePair when they write characters outside the Basic
 * Multilingual Plane.
 */
package o;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.core.json.DupDetector;
import com.fasterxml.jackson.core.json.JsonWriteContext;

import java.io.IOException;

public abstract class BaseJsonGenerator extends JsonGenerator {
    protected int _features;
    /**
     * Holds the root JsonWriteContext that getOutputContext returns, not a bare DupDetector.
     */
    protected JsonWriteContext _dupDetector;

    static {
        JsonGenerator.Feature.WRITE_NUMBERS_AS_STRINGS.getMask();
        JsonGenerator.Feature.ESCAPE_NON_ASCII.getMask();
        JsonGenerator.Feature.STRICT_DUPLICATE_DETECTION.getMask();
    }

    protected BaseJsonGenerator(int i) {
        this._features = i;
        // A detector is created only when STRICT_DUPLICATE_DETECTION is set in the initial
        // features; otherwise createRootContext receives null.
        this._dupDetector = JsonWriteContext.createRootContext(JsonGenerator.Feature.STRICT_DUPLICATE_DETECTION.enabledIn(i) ? DupDetector.rootDetector(this) : null);
        JsonGenerator.Feature.WRITE_NUMBERS_AS_STRINGS.enabledIn(i);
    }

    public final boolean isFeatureEnabled(JsonGenerator.Feature feature) {
        // A nonzero bitwise AND means the feature's bit is set; for example, mask 4 against
        // features 6 gives 4, so the result is true.
        return (feature.getMask() & this._features) != 0;
    }

    @Override // com.fasterxml.jackson.core.JsonGenerator
    public JsonStreamContext getOutputContext() {
        return this._dupDetector;
    }

    @Override // com.fasterxml.jackson.core.JsonGenerator
    public void close() throws IOException {
    }

    protected abstract void flushBuffer();

    // Combines a UTF-16 high and low surrogate into one code point, reporting an invalid low surrogate.
    protected final int decodeSurrogatePair(int firstChar, int secondChar) throws IOException {
        // A valid low surrogate lies in 0xDC00..0xDFFF (56320..57343); any other second char is
        // reported before decoding, and firstChar is not checked here.
        if (secondChar < 56320 || secondChar > 57343) {
            _reportError("Incomplete surrogate pair: first char 0x" + Integer.toHexString(firstChar) + ", second 0x" + Integer.toHexString(secondChar));
        }
        // Worked example: high 0xD83D (55357) and low 0xDE00 (56832) give (61 << 10) + 65536 + 512
        // = 128512, which is 0x1F600.
        return ((firstChar - 55296) << 10) + 65536 + (secondChar - 56320);
    }
}
