/*
 * Kotlin property delegate that keeps a value in a Fragment's arguments Bundle under a fixed key:
 * reads look the key up, and writes either put the value or remove the key, creating the Bundle on
 * the first write.
 */
package core;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import app.Preconditions;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class FragmentArgument<T> implements ReadWriteProperty {
    private final String key;

    /**
     * Kotlin calls this delegate entry point, as it does setValue below; the receiver must be a
     * Fragment, or the cast throws ClassCastException.
     */
    @Override
    public Object getValue(Object obj, KProperty kProperty) {
        return readValue((androidx.fragment.app.Fragment) obj, kProperty);
    }

    @Override
    public void setValue(Object obj, KProperty kProperty, Object obj2) {
        writeValue((androidx.fragment.app.Fragment) obj, kProperty, (T) obj2);
    }

    public FragmentArgument(String key) {
        Preconditions.checkNotNullParameter((Object) key, "key");
        this.key = key;
    }

    public T readValue(androidx.fragment.app.Fragment thisRef, KProperty<?> kP) {
        Preconditions.checkNotNullParameter((Object) thisRef, "thisRef");
        Preconditions.checkNotNullParameter((Object) kP, "property");
        Object obj = null;
        Bundle args = thisRef.getArguments();
        // Missing arguments and a missing key both yield null; the cast to T is unchecked, so a
        // stored value of another type only fails where the caller uses it.
        Object value = args == null ? null : args.get(this.key);
        if (value != null) {
            obj = value;
        }
        return (T) obj;
    }

    public void writeValue(androidx.fragment.app.Fragment thisRef, KProperty<?> kP, T value) {
        Preconditions.checkNotNullParameter((Object) thisRef, "thisRef");
        Preconditions.checkNotNullParameter((Object) kP, "property");
        Bundle args = thisRef.getArguments();
        if (args == null) {
            // The new Bundle is attached before writing so the value is kept on a Fragment that
            // had no arguments yet.
            args = new Bundle();
            thisRef.setArguments(args);
        }
        Bundle bundle = args;
        Unit unit;
        if (value == null) {
            unit = null;
        } else {
            // bundleOf picks the typed put for the value, and throws if the value's type is one a
            // Bundle cannot hold.
            bundle.putAll(BundleKt.bundleOf(new Pair(this.key, value)));
            unit = Unit.INSTANCE;
        }
        // A null value removes the argument instead of storing it.
        if (unit == null) {
            args.remove(this.key);
        }
    }
}
