/*
 * Validates a template by running the wrapped content validator first and then its own key checks
 * on the same key map, whose list getChecks builds from the "PT_BIG_IMG" entry.
 */
package o;

import java.util.List;

public final class BigImageValidator extends TemplateValidator {
    private ContentValidator delegate;

    @Override
    public final List<Check<? extends Object>> getChecks() {
        Object obj = getKeys().get("PT_BIG_IMG");
        // Fails here when the map has no "PT_BIG_IMG" value, before any check list is built.
        ObjectChecks.checkNotNull(obj);
        return CheckLists.create(obj);
    }

    public BigImageValidator(ContentValidator validator) {
        super(validator.getKeys());
        this.delegate = validator;
    }

    @Override
    public final boolean validate() {
        // Short-circuits, so validateKeys runs only when the wrapped validator passes.
        return this.delegate.validate() && super.validateKeys();
    }
}
