/*
 * Holds JSON output settings and writes JSON punctuation to any Appendable. The constructor turns
 * a flag int into booleans plus three strategies taken from executePendingTask: a test for names,
 * a test for values and an escape handler. writeString quotes a string only when the name test
 * returns true, handing its content and this style to removeLoader.valueOf between the quotes.
 * DEFAULT is the flags-0 style.
 */
package app;

import java.io.IOException;

import o.executePendingTask;
import o.removeLoader;

public class JsonWriterStyle {
    public static final JsonWriterStyle DEFAULT = new JsonWriterStyle(0);

    private executePendingTask.a escapeHandler;
    private boolean serializeNulls;

    private executePendingTask.toString valueEscaper;

    private boolean escapeHtml;
    private executePendingTask.toString nameEscaper;

    private boolean valueEscaped;

    private boolean nameEscaped;

    static {
        new JsonWriterStyle(-1);
        new JsonWriterStyle(2);
    }

    // Each bit of flags turns one of the defaults below off (0x01, 0x02, 0x04) or on (0x08, 0x10).
    public JsonWriterStyle(int flags) {
        // For example, flags 17 (0x10|0x01) clears valueEscaped and sets serializeNulls, so
        // valueEscaper becomes $values because bit 0x08 is clear, while nameEscaper stays
        // InstrumentAction.
        this.valueEscaped = (flags & 1) == 0;
        this.nameEscaped = (flags & 4) == 0;
        this.escapeHtml = (flags & 2) == 0;
        this.serializeNulls = (flags & 0x10) > 0;
        // stringEscaper is used only for whichever of names and values has its escaped flag off.
        executePendingTask.toString stringEscaper = (flags & 8) > 0 ? executePendingTask.valueOf : executePendingTask.$values;
        this.nameEscaper = this.nameEscaped ? executePendingTask.InstrumentAction : stringEscaper;
        this.valueEscaper = this.valueEscaped ? executePendingTask.InstrumentAction : stringEscaper;
        this.escapeHandler = this.escapeHtml ? executePendingTask.Instrument : executePendingTask.values;
    }

    public JsonWriterStyle() {
        this(0);
    }

    public boolean isValueEscaped(String str) {
        return this.valueEscaper.Instrument(str);
    }

    public boolean isNameEscaped(String str) {
        return this.nameEscaper.Instrument(str);
    }

    public void writeString(Appendable appendable, String str) throws IOException {
        // When the name test returns false the string is written bare, without quotes.
        if (!isNameEscaped(str)) {
            appendable.append(str);
            return;
        }
        appendable.append('\"');
        removeLoader.valueOf(str, appendable, this);
        appendable.append('\"');
    }

    public void writeEscaped(String str, Appendable appendable) {
        // Escaping is delegated to the handler chosen from escapeHtml in the constructor.
        this.escapeHandler.values(str, appendable);
    }

    public void beginObject(Appendable appendable) throws IOException {
        appendable.append('{');
    }

    public void endObject(Appendable appendable) throws IOException {
        appendable.append('}');
    }

    public void writeComma(Appendable appendable) throws IOException {
        appendable.append(',');
    }

    public void writeColon(Appendable appendable) throws IOException {
        appendable.append(':');
    }

    public void beginArray(Appendable appendable) throws IOException {
        appendable.append('[');
    }

    public void endArray(Appendable appendable) throws IOException {
        appendable.append(']');
    }

    public void writeItemSeparator(Appendable appendable) throws IOException {
        // This appends the same character as writeComma.
        appendable.append(',');
    }

    public boolean isSerializeNulls() {
        return this.serializeNulls;
    }

}
