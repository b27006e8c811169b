/*
 * Converts a raw log-list result into a drawableStateChanged outcome. convert dispatches on
 * Success or Failure. Successes go through convertValid, which checks the signature with
 * logListVerifier before the bytes are decoded and handed to logListJsonParser. Failures are
 * mapped by convertFailure to specific invalid results. Both collaborators are fixed at
 * construction, and a bit mask chooses which of them get defaults.
 */
package o;

import kotlin.NoWhenBranchMatchedException;

public final class ShowableListMenu {
    private final StandardMenuPopup logListVerifier;
    private final StandardMenuPopup$2 logListJsonParser;

    public ShowableListMenu(StandardMenuPopup logListVerifier, StandardMenuPopup$2 logListJsonParser) {
        ExpressionChecks.checkNotNullParameter((Object) logListVerifier, "logListVerifier");
        ExpressionChecks.checkNotNullParameter((Object) logListJsonParser, "logListJsonParser");
        this.logListVerifier = logListVerifier;
        this.logListJsonParser = logListJsonParser;
    }

    // Each set bit of mask replaces the matching argument with its default
    public ShowableListMenu(StandardMenuPopup logListVerifier, StandardMenuPopup$2 logListJsonParser, int mask) {
        // The no-argument constructor passes mask 3, so both bits are set and both collaborators
        // are built here; mask 2 alone would keep the given verifier and default only the parser.
        this((mask & 1) != 0 ? new StandardMenuPopup(null, 1) : logListVerifier,
                (mask & 2) != 0 ? (StandardMenuPopup$2) new MenuWrapperICS() : logListJsonParser);
    }

    public ShowableListMenu() {
        this(null, null, 3);
    }

    /**
     * Any subtype other than Success or Failure ends in NoWhenBranchMatchedException, so a new
     * result subtype must be added to this dispatch.
     */
    public final drawableStateChanged convert(jumpDrawablesToCurrentState rawLogListResult) {
        drawableStateChanged result;
        ExpressionChecks.checkNotNullParameter((Object) rawLogListResult, "rawLogListResult");
        if (rawLogListResult instanceof jumpDrawablesToCurrentState.Success) {
            result = convertValid((jumpDrawablesToCurrentState.Success) rawLogListResult);
        } else if (rawLogListResult instanceof jumpDrawablesToCurrentState.Failure) {
            result = (drawableStateChanged) convertFailure((jumpDrawablesToCurrentState.Failure) rawLogListResult);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    /**
     * Maps the two known failure kinds to invalid results that carry their cause or reason; every
     * other failure becomes the shared overridesItemVisibility.INSTANCE, which carries no detail.
     */
    private static drawableStateChanged.Invalid convertFailure(jumpDrawablesToCurrentState.Failure failure) {
        if (failure instanceof getEpicenterBounds) {
            return (drawableStateChanged.Invalid) new refreshVisibility(((getEpicenterBounds) failure).getCause());
        }
        if (failure instanceof setEpicenterBounds) {
            return (drawableStateChanged.Invalid) new MenuPopup(((setEpicenterBounds) failure).getReason());
        }
        return (drawableStateChanged.Invalid) overridesItemVisibility.INSTANCE;
    }

    private final drawableStateChanged convertValid(jumpDrawablesToCurrentState.Success success) {
        drawableStateChanged result;
        byte[] logList = success.getLogList();
        byte[] signature = success.getSignature();
        // Verification runs on the raw bytes and signature before any decoding, so the parser only
        // ever sees a log list whose signature check returned Success.
        onMenuItemActionCollapse verification = this.logListVerifier.verify(logList, signature);
        if (verification instanceof onMenuItemActionCollapse.Success) {
            // The verified bytes are decoded to text with onFragmentViewDestroyed.CHARSET, and
            // whatever the parser returns becomes the result.
            result = this.logListJsonParser.parse(new String(logList, onFragmentViewDestroyed.CHARSET));
        } else if (verification instanceof onMenuItemActionCollapse.Failure) {
            // A verification failure is wrapped in MenuPresenter, which keeps the failure detail
            // for the caller; the log list is never parsed in this case.
            result = (drawableStateChanged) new MenuPresenter((onMenuItemActionCollapse.Failure) verification);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return result;
    }
}
