/*
 * Bundles text, a content description, font family, style and variation, locale, language, a line
 * limit and a TextLayoutTask into public final fields, each set once by the constructor.
 */
package o;

class TextLayoutParams {
    public final String contentDescription;
    public final String fontFamily;
    public final String fontStyle;
    public final String language;
    public final String locale;
    public final TextLayoutTask params;
    public final String text;
    public final String variation;
    public final int maxLines;

    public TextLayoutParams(String text, String contentDescription, String fontFamily, String fontStyle,
            TextLayoutTask params, String variation, String locale,
            String language, int maxLines) {
        // Arguments are stored as given, with no null check and no range check on maxLines.
        this.text = text;
        this.contentDescription = contentDescription;
        this.fontFamily = fontFamily;
        this.fontStyle = fontStyle;
        this.params = params;
        this.variation = variation;
        this.locale = locale;
        this.language = language;
        this.maxLines = maxLines;
    }
}
