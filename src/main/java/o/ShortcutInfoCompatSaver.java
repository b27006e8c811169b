/*
 * Pairs a suggestion type with its term and gives the pair value semantics: equality, hashing and
 * a readable string are all built from these two fields.
 */
package o;

import com.giphy.sdk.ui.GPHSearchSuggestionType;

public final class ShortcutInfoCompatSaver {
    private GPHSearchSuggestionType type;
    private String term;

    public ShortcutInfoCompatSaver(GPHSearchSuggestionType type, String term) {
        ExpressionChecks.checkNotNullParameter(type, "type");
        ExpressionChecks.checkNotNullParameter((Object) term, "term");
        this.type = type;
        this.term = term;
    }

    public final String getTerm() {
        return this.term;
    }

    public final GPHSearchSuggestionType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShortcutInfoCompatSaver)) {
            return false;
        }
        ShortcutInfoCompatSaver shortcutInfoCompatSaver = (ShortcutInfoCompatSaver) obj;
        // Two instances are equal only when both the type and the term compare equal through
        // ExpressionChecks.areEqual.
        return ExpressionChecks.areEqual(this.type, shortcutInfoCompatSaver.type) && ExpressionChecks.areEqual((Object) this.term, (Object) shortcutInfoCompatSaver.term);
    }

    @Override
    public int hashCode() {
        GPHSearchSuggestionType suggestionType = this.type;
        // The hash is 31 times the type's hash plus the term's hash, with null counting as 0; for
        // example, a type hash of 2 and a term hash of 5 give 67.
        int hashCode = (suggestionType != null ? suggestionType.hashCode() : 0) * 31;
        String suggestionTerm = this.term;
        return hashCode + (suggestionTerm != null ? suggestionTerm.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The label reads GPHSuggestion rather than the class name, so logs show that prefix.
        return "GPHSuggestion(type=" + this.type + ", term=" + this.term + ")";
    }
}
