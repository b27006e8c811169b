/*
 * Validates a keyed template in two ways. validate combines the wrapped validator's result with
 * the inherited key check. getChecks returns a one-element list holding the entry stored under the
 * key PT_BG, after a null check on it.
 */
package o;

import java.util.List;

public final class BackgroundProvider extends TemplateValidator {
    private CardViewBaseImpl validator;

    public BackgroundProvider(CardViewBaseImpl cardViewBaseImpl) {
        super(cardViewBaseImpl.getKeyMap());
        Checks.checkNotNullParameter((Object) cardViewBaseImpl, "validator");
        this.validator = cardViewBaseImpl;
    }

    @Override
    public boolean validate() {
        // The non-short-circuit & makes both checks run even when the wrapped validator already
        // returned false.
        return this.validator.validate() & super.validateKeys();
    }

    @Override
    public List<ShareTarget<? extends Object>> getChecks() {
        ShareTarget<?> shareTarget = getKeyMap().get("PT_BG");
        Checks.checkNotNull(shareTarget);
        return Lists.listOf(shareTarget);
    }
}
