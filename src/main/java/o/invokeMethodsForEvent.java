package o;

public final class invokeMethodsForEvent {
    public static final Object InstrumentAction;
    public static final Object values;

    static {
        InstrumentAction = new FlowExtKt$flowWithLifecycle$1$1$invokeSuspend$$inlined$collect$1("NO_DECISION");
        values = new FlowExtKt$flowWithLifecycle$1$1$invokeSuspend$$inlined$collect$1("RETRY_ATOMIC");
    }
}
