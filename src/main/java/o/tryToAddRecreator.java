package o;

import kotlin.KotlinNothingValueException;

/**
 * Null input of any of the three types maps to the shared isAttached.INSTANCE, which asString
 * turns back into null.
 */
public final class tryToAddRecreator {
    public static final ServiceLifecycleDispatcher toDispatcher(Boolean bl) {
        if (bl == null) return isAttached.INSTANCE;
        return new onRecreated(bl, false);
    }

    public static final ServiceLifecycleDispatcher toDispatcher(Number number) {
        if (number == null) return isAttached.INSTANCE;
        return new onRecreated(number, false);
    }

    public static final ServiceLifecycleDispatcher toDispatcher(String string) {
        if (string == null) return isAttached.INSTANCE;
        // Strings are built with a true flag, while Boolean and Number values use false.
        return new onRecreated(string, true);
    }

    /**
     * Returns the provider as a ServiceLifecycleDispatcher, or throws IllegalArgumentException
     * reading "Element <class> is not a JsonPrimitive".
     */
    public static final ServiceLifecycleDispatcher requireDispatcher(setSavedStateProvider provider) {
        addCancellationSignal.InstrumentAction(provider, "<this>");
        ServiceLifecycleDispatcher dispatcher = null;
        if (provider instanceof ServiceLifecycleDispatcher) {
            dispatcher = (ServiceLifecycleDispatcher)provider;
        }
        if (dispatcher != null) return dispatcher;
        // throwNotElement always throws, so the next line is never reached; it only tells the
        // compiler this path cannot return.
        tryToAddRecreator.throwNotElement(provider, "JsonPrimitive");
        throw new KotlinNothingValueException();
    }

    /**
     * Returns the provider as a postDispatchRunnable, or throws IllegalArgumentException naming
     * JsonObject.
     */
    public static final postDispatchRunnable requireRunnable(setSavedStateProvider provider) {
        addCancellationSignal.InstrumentAction(provider, "<this>");
        postDispatchRunnable runnable = null;
        if (provider instanceof postDispatchRunnable) {
            runnable = (postDispatchRunnable)provider;
        }
        if (runnable != null) return runnable;
        tryToAddRecreator.throwNotElement(provider, "JsonObject");
        throw new KotlinNothingValueException();
    }

    /**
     * Returns the provider as a SavedStateHandle, or throws IllegalArgumentException naming
     * JsonArray.
     */
    public static final SavedStateHandle requireHandle(setSavedStateProvider provider) {
        addCancellationSignal.InstrumentAction(provider, "<this>");
        SavedStateHandle savedStateHandle = null;
        if (provider instanceof SavedStateHandle) {
            savedStateHandle = (SavedStateHandle)provider;
        }
        if (savedStateHandle != null) return savedStateHandle;
        tryToAddRecreator.throwNotElement(provider, "JsonArray");
        throw new KotlinNothingValueException();
    }

    /**
     * Integer.parseInt throws NumberFormatException when the text is not a plain int, for example
     * "1.5" or "abc".
     */
    public static final int asInt(ServiceLifecycleDispatcher serviceLifecycleDispatcher) {
        addCancellationSignal.InstrumentAction(serviceLifecycleDispatcher, "<this>");
        return Integer.parseInt(serviceLifecycleDispatcher.Instrument());
    }

    public static final Integer asInteger(ServiceLifecycleDispatcher serviceLifecycleDispatcher) {
        addCancellationSignal.InstrumentAction(serviceLifecycleDispatcher, "<this>");
        return FragmentManager$OpGenerator.$values(serviceLifecycleDispatcher.Instrument());
    }

    /**
     * Long.parseLong throws NumberFormatException on text that is not a whole number in long
     * range.
     */
    public static final long asLong(ServiceLifecycleDispatcher serviceLifecycleDispatcher) {
        addCancellationSignal.InstrumentAction(serviceLifecycleDispatcher, "<this>");
        return Long.parseLong(serviceLifecycleDispatcher.Instrument());
    }

    public static final Long asBoxedLong(ServiceLifecycleDispatcher serviceLifecycleDispatcher) {
        addCancellationSignal.InstrumentAction(serviceLifecycleDispatcher, "<this>");
        return FragmentManager$OpGenerator.ah$b(serviceLifecycleDispatcher.Instrument());
    }

    /**
     * Double.parseDouble throws NumberFormatException on non-numeric text.
     */
    public static final double asDouble(ServiceLifecycleDispatcher serviceLifecycleDispatcher) {
        addCancellationSignal.InstrumentAction(serviceLifecycleDispatcher, "<this>");
        return Double.parseDouble(serviceLifecycleDispatcher.Instrument());
    }

    public static final Double asBoxedDouble(ServiceLifecycleDispatcher serviceLifecycleDispatcher) {
        addCancellationSignal.InstrumentAction(serviceLifecycleDispatcher, "<this>");
        return FragmentManager$OpGenerator.InstrumentAction(serviceLifecycleDispatcher.Instrument());
    }

    public static final float asFloat(ServiceLifecycleDispatcher serviceLifecycleDispatcher) {
        addCancellationSignal.InstrumentAction(serviceLifecycleDispatcher, "<this>");
        return Float.parseFloat(serviceLifecycleDispatcher.Instrument());
    }

    public static final Float asBoxedFloat(ServiceLifecycleDispatcher serviceLifecycleDispatcher) {
        addCancellationSignal.InstrumentAction(serviceLifecycleDispatcher, "<this>");
        return FragmentManager$OpGenerator.Instrument(serviceLifecycleDispatcher.Instrument());
    }

    public static final Boolean asBoxedBoolean(ServiceLifecycleDispatcher serviceLifecycleDispatcher) {
        addCancellationSignal.InstrumentAction(serviceLifecycleDispatcher, "<this>");
        return ViewModelProvider$NewInstanceFactory$Companion.InstrumentAction(serviceLifecycleDispatcher.Instrument());
    }

    /**
     * Returns null only for the isAttached marker; every other dispatcher yields its text.
     */
    public static final String asString(ServiceLifecycleDispatcher serviceLifecycleDispatcher) {
        addCancellationSignal.InstrumentAction(serviceLifecycleDispatcher, "<this>");
        if (!(serviceLifecycleDispatcher instanceof isAttached)) return serviceLifecycleDispatcher.Instrument();
        return null;
    }

    /**
     * Always throws and never returns normally; the Void return type lets callers follow it with
     * an unreachable throw.
     */
    private static final Void throwNotElement(setSavedStateProvider provider, String string) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder = stringBuilder.append("Element ");
        stringBuilder = stringBuilder.append(attachController.values(provider.getClass())).append(" is not a ");
        stringBuilder = stringBuilder.append(string);
        throw new IllegalArgumentException(stringBuilder.toString());
    }
}
