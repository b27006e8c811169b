/*
 * Text element holding the string form of a body plus a redacted flag that decides how toString
 * renders it.
 */
package o;

public final class RedactableText extends TextElement {
    private final String text;
    private final boolean redacted;

    public RedactableText(Object body, boolean redacted) {
        super((byte) 0);
        this.redacted = redacted;
        // The body is converted once, here; a null body throws NullPointerException, and later
        // changes to the body are not seen.
        this.text = body.toString();
    }

    public boolean isRedacted() {
        return this.redacted;
    }

    @Override
    public String getText() {
        return this.text;
    }

    @Override
    public String toString() {
        // Redacted text is passed through TextFormatting.append into a fresh builder and that
        // result is returned; otherwise the raw text is returned.
        if (this.isRedacted()) {
            StringBuilder builder = new StringBuilder();
            TextFormatting.append(builder, this.getText());
            String str = builder.toString();
            return str;
        } else {
            return this.getText();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && Checks.areEqual(ClassReferences.of(this.getClass()), ClassReferences.of(other.getClass()))) {
            RedactableText that = (RedactableText) other;
            if (this.isRedacted() != that.isRedacted()) {
                return false;
            } else {
                return Checks.areEqual(this.getText(), that.getText());
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects hash alike.
        return Boolean.valueOf(this.isRedacted()).hashCode() * 31 + this.getText().hashCode();
    }
}
