/*
 * Offers static reflection helpers: findClass and findMethod resolve a class or public method by
 * name, and invokeMethod calls a method, each returning null when the lookup or call fails. Any
 * unexpected Throwable is reported to CrashShieldHandler before null is returned, so callers must
 * treat null as failure and cannot tell its cause. The singleton INSTANCE holds no state.
 */
package o;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

/**
 * Reflection lookups that return null instead of throwing. Once CrashShieldHandler marks this class as
 * crashing, every method returns null at once.
 */
public final class ReflectionHelper {
    public static final ReflectionHelper INSTANCE = new ReflectionHelper();

    private ReflectionHelper() {
    }

    public static final Class<?> findClass(String className) {
        if (CrashShieldHandler.isObjectCrashing(ReflectionHelper.class)) {
            return null;
        }
        try {
            // A null className throws inside the outer try, so it is reported to the crash shield
            // rather than escaping.
            KotlinIntrinsics.checkNotNullParameter((Object) className, "className");
            try {
                // Class.forName initializes the class, so its static initializers run on the first
                // successful lookup.
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                return null;
            }
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, ReflectionHelper.class);
            return null;
        }
    }

    public static final Method findMethod(Class<?> clazz, String methodName, Class<?>... args) {
        if (CrashShieldHandler.isObjectCrashing(ReflectionHelper.class)) {
            return null;
        }
        try {
            KotlinIntrinsics.checkNotNullParameter(clazz, "clazz");
            KotlinIntrinsics.checkNotNullParameter((Object) methodName, "methodName");
            KotlinIntrinsics.checkNotNullParameter(args, "args");
            try {
                // getMethod finds only public methods, inherited ones included; an unmatched name
                // or parameter list yields null.
                return clazz.getMethod(methodName, Arrays.copyOf(args, args.length));
            } catch (NoSuchMethodException e) {
                return null;
            }
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, ReflectionHelper.class);
            return null;
        }
    }

    public static final Object invokeMethod(Class<?> clazz, Method method, Object target, Object... args) {
        if (CrashShieldHandler.isObjectCrashing(ReflectionHelper.class)) {
            return null;
        }
        try {
            KotlinIntrinsics.checkNotNullParameter(clazz, "clazz");
            KotlinIntrinsics.checkNotNullParameter(method, "method");
            KotlinIntrinsics.checkNotNullParameter(args, "args");
            // Casting a non-null target to clazz makes a target of the wrong type throw
            // ClassCastException, which the outer catch reports; a null target is passed on
            // unchanged.
            if (target != null) {
                target = clazz.cast(target);
            }
            try {
                return method.invoke(target, Arrays.copyOf(args, args.length));
            } catch (IllegalAccessException | InvocationTargetException e) {
                return null;
            }
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, ReflectionHelper.class);
            return null;
        }
    }
}
