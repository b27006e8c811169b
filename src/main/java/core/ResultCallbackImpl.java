package core;

/**
 * Instances come only from create(); both callbacks defer to the superclass.
 */
public final class ResultCallbackImpl<V> extends CallbackHolder.ResultCallback<V> {
    public static <V> ResultCallbackImpl<V> create() {
        return new ResultCallbackImpl<>();
    }

    private ResultCallbackImpl() {
    }

    @Override
    public boolean onSuccess(V obj) {
        return super.onSuccess(obj);
    }

    @Override
    public boolean onFailure(Throwable th) {
        return super.onFailure(th);
    }
}
