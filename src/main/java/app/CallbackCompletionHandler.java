/*
 * Adapts a one-argument function over Throwable into a CompletionCallback: the generic invoke and
 * handle both pass the throwable on to the wrapped function.
 */
package app;

final class CallbackCompletionHandler extends CompletionCallback {
    private final OneArgFunction<Throwable, UnitValue> callback;

    @Override
    public Object invoke(Object obj) {
        handle((Throwable) obj);
        return UnitValue.INSTANCE;
    }

    public CallbackCompletionHandler(OneArgFunction<? super Throwable, UnitValue> callback) {
        this.callback = (OneArgFunction<Throwable, UnitValue>) callback;
    }

    @Override // app.CompletionCallback
    public void handle(Throwable th) {
        this.callback.invoke(th);
    }
}
