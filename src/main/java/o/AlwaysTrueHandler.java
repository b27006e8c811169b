/*
 * Handler that passes its callback to BaseHandler and answers true for all four overridden checks;
 * each override is final, so subclasses cannot change the answer.
 */
package o;

public class AlwaysTrueHandler<E> extends BaseHandler<E> {
    public AlwaysTrueHandler(ElementCallback<? super E, CallbackResult> callback) {
        super(callback);
    }

    @Override
    protected final boolean isEnabled() {
        return true;
    }

    @Override
    protected final boolean getInitSettings() {
        return true;
    }

    @Override
    protected final boolean getSignupData() {
        return true;
    }

    @Override
    protected final boolean values() {
        return true;
    }
}
