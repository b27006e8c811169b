/*
 * Abstract base with defaults: values returns null for any argument, and the no-argument
 * InstrumentAction returns getTarget, which yields the static addTargets.Instrument; subclasses
 * supply the one-argument InstrumentAction.
 */
package o;

public abstract class BaseTransition<E> extends $default$onCreate implements FragmentTransitionImpl<E> {
    public dispatchOnFragmentStarted<Throwable, onNewIntent> values(E e) {
        return null;
    }

    @Override // o.FragmentTransitionImpl
    public Object InstrumentAction() {
        return getTarget();
    }

    public FlowExtKt$flowWithLifecycle$1$1$invokeSuspend$$inlined$collect$1 getTarget() {
        return addTargets.Instrument;
    }

    public abstract void InstrumentAction(FragmentTransitionCompat21$3<?> fragmentTransitionCompat21$3);
}
