/*
 * Kotlin coroutines constructor cache keyed by exception class. A single instance answers get by
 * looking the class up in a JDK ClassValue that holds one Throwable-mapping function per class.
 */
package o;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.CtorCache;

final class ClassValueCtorCache extends CtorCache {
    public static final ClassValueCtorCache InstrumentAction;
    private static final ClassValue<Function1<? super Throwable, ? extends Throwable>> values;

    static {
        InstrumentAction = new ClassValueCtorCache();
        // ClassValue calls computeValue on the first get for a class and keeps the result attached
        // to that class.
        values = new ClassValue<Function1<? super Throwable, ? extends Throwable>>() {
            @Override
            protected Function1<? super Throwable, ? extends Throwable> computeValue(Class<?> type) {
                throw new AbstractMethodError();
            }
        };
    }

    private ClassValueCtorCache() {
    }

    @Override
    public Function1<Throwable, Throwable> get(Class<? extends Throwable> type) {
        return (Function1) ClassValueCtorCache.values.get(type);
    }
}
