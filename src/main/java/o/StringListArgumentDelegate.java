/*
 * Property delegate that reads and writes a string list in a Fragment's arguments Bundle under a
 * fixed key, falling back to a default list.
 */
package o;

import android.os.Bundle;

import java.util.ArrayList;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * A property delegate that uses a fragment argument as its backing property.
 *
 * @param key The key for the fragment argument.
 * @param defaultValue The default value for the fragment argument if it is not set.
 */
public final class StringListArgumentDelegate implements ReadWriteProperty {
    private final String key;
    private final ArrayList<String> defaultValue;

    public StringListArgumentDelegate(String key, ArrayList<String> arrayList) {
        // Both checks run at construction, so key and the default list are never null afterward.
        ExpressionChecks.InstrumentAction((Object) key, "key");
        ExpressionChecks.InstrumentAction(arrayList, "defaultValue");
        this.key = key;
        this.defaultValue = arrayList;
    }

    @Override
    public Object getValue(Object obj, KProperty setfragmentfactory) {
        // obj must be a Fragment, or the cast throws ClassCastException.
        return readValue((androidx.fragment.app.Fragment) obj, setfragmentfactory);
    }

    @Override
    public void setValue(Object obj, KProperty setfragmentfactory, Object obj2) {
        writeValue((androidx.fragment.app.Fragment) obj, setfragmentfactory, (ArrayList) obj2);
    }

    public ArrayList<String> readValue(androidx.fragment.app.Fragment fragment, KProperty<?> setfragmentfactory) {
        ExpressionChecks.InstrumentAction(fragment, "thisRef");
        ExpressionChecks.InstrumentAction(setfragmentfactory, "property");
        Bundle arguments = fragment.getArguments();
        ArrayList<String> list = null;
        if (arguments != null) {
            list = arguments.getStringArrayList(this.key);
        }
        // The default comes back when the Fragment has no arguments Bundle or the key is absent.
        // This is the same list object each time, so changes a caller makes to it show up in later
        // reads.
        return list == null ? this.defaultValue : list;
    }

    public void writeValue(androidx.fragment.app.Fragment fragment, KProperty<?> setfragmentfactory, ArrayList<String> arrayList) {
        ExpressionChecks.InstrumentAction(fragment, "thisRef");
        ExpressionChecks.InstrumentAction(setfragmentfactory, "property");
        Bundle arguments = fragment.getArguments();
        // A Fragment with no Bundle gets a new empty one, so the write below always has somewhere
        // to go.
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        // Storing null makes the next getStringArrayList return null, so reads go back to the
        // default.
        arguments.putStringArrayList(this.key, arrayList);
    }
}
