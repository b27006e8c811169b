/*
 * Value holder for a title, subtitle and hint, set once in the constructor and read back through
 * accessors, alongside a Typeface field.
 */
package o;

import android.graphics.Typeface;

public class TextStyleMetadata {

    private final String title;
    private final String subtitle;
    private final String hint;
    private Typeface typeface;

    /**
     * The strings are stored as given, with no null or empty checks.
     */
    public TextStyleMetadata(String title, String subtitle, String hint) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
    }

    public String title() {
        return title;
    }

    public String subtitle() {
        return subtitle;
    }

    public String hint() {
        return hint;
    }

    public Typeface typeface() {
        return typeface;
    }

}
