package o;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.CtorCache;

final class invokeCallback extends CtorCache {
    public static final invokeCallback InstrumentAction;
    private static final ClassValue<Function1<? super Throwable, ? extends Throwable>> values;

    static {
        InstrumentAction = new invokeCallback();
        values = new ClassValue<Function1<? super Throwable, ? extends Throwable>>() {
            @Override
            protected Function1<? super Throwable, ? extends Throwable> computeValue(Class<?> type) {
                throw new AbstractMethodError();
            }
        };
    }

    private invokeCallback() {
    }

    @Override
    public Function1<Throwable, Throwable> get(Class<? extends Throwable> type) {
        return (Function1) invokeCallback.values.get(type);
    }
}
