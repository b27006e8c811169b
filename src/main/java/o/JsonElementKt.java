/*
 * Helpers for kotlinx.serialization JSON elements. toDispatcher wraps a Boolean, Number or String
 * in a JsonLiteral, and the require methods narrow a JsonElement to a primitive, object or array.
 * The as methods parse a primitive's content text into a number, a boolean or a string. Every
 * require and as method first passes its receiver to ExpressionChecks.InstrumentAction with the
 * label "<this>". A failed narrowing goes through throwNotElement, which builds the error message.
 */
package o;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonLiteral;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.internal.StringOpsKt;

/**
 * Null input of any of the three types maps to the shared JsonNull.INSTANCE, which asString
 * turns back into null.
 */
public final class JsonElementKt {
    public static final JsonPrimitive toDispatcher(Boolean bl) {
        if (bl == null) return JsonNull.INSTANCE;
        // The false flag marks a non-string literal, so it prints without quotes, and
        // asBoxedBoolean reads its content "true" back as true.
        return new JsonLiteral(bl, false, null);
    }

    public static final JsonPrimitive toDispatcher(Number number) {
        if (number == null) return JsonNull.INSTANCE;
        // The content is the number's toString, so 1.5 gives "1.5": asDouble returns 1.5, while
        // asInt throws NumberFormatException.
        return new JsonLiteral(number, false, null);
    }

    public static final JsonPrimitive toDispatcher(String string) {
        if (string == null) return JsonNull.INSTANCE;
        // The true flag makes the literal print quoted, but parsing reads the raw content, so "42"
        // still gives 42 through asInt.
        return new JsonLiteral(string, true, null);
    }

    /**
     * Returns the provider as a JsonPrimitive, or throws IllegalArgumentException
     * reading "Element <class> is not a JsonPrimitive".
     */
    public static final JsonPrimitive requireDispatcher(JsonElement provider) {
        ExpressionChecks.InstrumentAction(provider, "<this>");
        JsonPrimitive dispatcher = null;
        // Any other element type leaves the local null, which leads to the throw.
        if (provider instanceof JsonPrimitive) {
            dispatcher = (JsonPrimitive)provider;
        }
        if (dispatcher != null) return dispatcher;
        // throwNotElement always throws, so the KotlinNothingValueException below is never
        // reached; it only closes the path that would otherwise end without a return.
        JsonElementKt.throwNotElement(provider, "JsonPrimitive");
        throw new KotlinNothingValueException();
    }

    /**
     * Returns the provider as a JsonObject, or throws IllegalArgumentException naming
     * JsonObject.
     */
    public static final JsonObject requireRunnable(JsonElement provider) {
        ExpressionChecks.InstrumentAction(provider, "<this>");
        JsonObject runnable = null;
        if (provider instanceof JsonObject) {
            runnable = (JsonObject)provider;
        }
        if (runnable != null) return runnable;
        JsonElementKt.throwNotElement(provider, "JsonObject");
        throw new KotlinNothingValueException();
    }

    /**
     * Returns the provider as a JsonArray, or throws IllegalArgumentException naming
     * JsonArray.
     */
    public static final JsonArray requireHandle(JsonElement provider) {
        ExpressionChecks.InstrumentAction(provider, "<this>");
        JsonArray savedStateHandle = null;
        if (provider instanceof JsonArray) {
            savedStateHandle = (JsonArray)provider;
        }
        if (savedStateHandle != null) return savedStateHandle;
        // For example, a JsonObject passed here gives a message naming the JsonObject class and
        // JsonArray.
        JsonElementKt.throwNotElement(provider, "JsonArray");
        throw new KotlinNothingValueException();
    }

    public static final int asInt(JsonPrimitive serviceLifecycleDispatcher) {
        ExpressionChecks.InstrumentAction(serviceLifecycleDispatcher, "<this>");
        // Integer.parseInt throws NumberFormatException for content such as "1.5", "true", "null"
        // or "2147483648", which is past Integer.MAX_VALUE.
        return Integer.parseInt(serviceLifecycleDispatcher.getContent());
    }

    public static final Integer asInteger(JsonPrimitive serviceLifecycleDispatcher) {
        ExpressionChecks.InstrumentAction(serviceLifecycleDispatcher, "<this>");
        // Returns null where asInt would throw, for example for "2147483648".
        return StringsKt.toIntOrNull(serviceLifecycleDispatcher.getContent());
    }

    public static final long asLong(JsonPrimitive serviceLifecycleDispatcher) {
        ExpressionChecks.InstrumentAction(serviceLifecycleDispatcher, "<this>");
        // "42" gives 42L, while "4.2" throws NumberFormatException.
        return Long.parseLong(serviceLifecycleDispatcher.getContent());
    }

    public static final Long asBoxedLong(JsonPrimitive serviceLifecycleDispatcher) {
        ExpressionChecks.InstrumentAction(serviceLifecycleDispatcher, "<this>");
        return StringsKt.toLongOrNull(serviceLifecycleDispatcher.getContent());
    }

    public static final double asDouble(JsonPrimitive serviceLifecycleDispatcher) {
        ExpressionChecks.InstrumentAction(serviceLifecycleDispatcher, "<this>");
        // Accepts forms such as "1e3", which gives 1000.0. A JsonNull's content "null" throws
        // NumberFormatException.
        return Double.parseDouble(serviceLifecycleDispatcher.getContent());
    }

    public static final Double asBoxedDouble(JsonPrimitive serviceLifecycleDispatcher) {
        ExpressionChecks.InstrumentAction(serviceLifecycleDispatcher, "<this>");
        // Returns null where asDouble would throw, including for JsonNull.
        return StringsKt.toDoubleOrNull(serviceLifecycleDispatcher.getContent());
    }

    public static final float asFloat(JsonPrimitive serviceLifecycleDispatcher) {
        ExpressionChecks.InstrumentAction(serviceLifecycleDispatcher, "<this>");
        // Float precision can round large values, so "16777217" becomes 1.6777216E7.
        return Float.parseFloat(serviceLifecycleDispatcher.getContent());
    }

    public static final Float asBoxedFloat(JsonPrimitive serviceLifecycleDispatcher) {
        ExpressionChecks.InstrumentAction(serviceLifecycleDispatcher, "<this>");
        return StringsKt.toFloatOrNull(serviceLifecycleDispatcher.getContent());
    }

    public static final Boolean asBoxedBoolean(JsonPrimitive serviceLifecycleDispatcher) {
        ExpressionChecks.InstrumentAction(serviceLifecycleDispatcher, "<this>");
        // Returns null for content that is not a boolean word, such as "1" or "null".
        return StringOpsKt.toBooleanStrictOrNull(serviceLifecycleDispatcher.getContent());
    }

    /**
     * Returns null only for JsonNull; every other primitive yields its content.
     */
    public static final String asString(JsonPrimitive serviceLifecycleDispatcher) {
        ExpressionChecks.InstrumentAction(serviceLifecycleDispatcher, "<this>");
        // A string literal built from "abc" returns abc without the quotes it prints with.
        if (!(serviceLifecycleDispatcher instanceof JsonNull)) return serviceLifecycleDispatcher.getContent();
        return null;
    }

    /**
     * Declared to return Void but never returns; each caller still adds its own throw so that the
     * compiler sees the method end.
     */
    private static final Void throwNotElement(JsonElement provider, String string) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder = stringBuilder.append("Element ");
        // The Kotlin class of the element's runtime type names what was actually received.
        stringBuilder = stringBuilder.append(Reflection.getOrCreateKotlinClass(provider.getClass())).append(" is not a ");
        stringBuilder = stringBuilder.append(string);
        throw new IllegalArgumentException(stringBuilder.toString());
    }
}
