/*
 * Backs a property with a Parcelable ArrayList stored in a Fragment's arguments Bundle under a
 * fixed key. setValue and getValue cast their receiver to Fragment and delegate to setList and
 * getList, so a receiver that is not a Fragment throws ClassCastException.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class ParcelableListProperty<T extends Parcelable> implements ReadWriteProperty {
    private final ArrayList<T> defaultValue;
    private final String key;

    public ParcelableListProperty(String str, ArrayList<T> list) {
        RuntimeChecks.checkNotNullParameter((Object) str, "key");
        RuntimeChecks.checkNotNullParameter((Object) list, "defaultValue");
        this.key = str;
        this.defaultValue = list;
    }

    public final void setList(Fragment fragment, KProperty<?> property, ArrayList<T> list) {
        RuntimeChecks.checkNotNullParameter((Object) fragment, "thisRef");
        RuntimeChecks.checkNotNullParameter((Object) property, "property");
        Bundle arguments = fragment.getArguments();
        // Only the setter creates arguments; reading never attaches a Bundle to the fragment.
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        arguments.putParcelableArrayList(this.key, list);
    }

    public ArrayList<T> getList(Fragment fragment, KProperty<?> property) {
        ArrayList<T> parcelableArrayList;
        RuntimeChecks.checkNotNullParameter((Object) fragment, "thisRef");
        RuntimeChecks.checkNotNullParameter((Object) property, "property");
        Bundle arguments = fragment.getArguments();
        // Falls back to defaultValue when there are no arguments or nothing is stored under key,
        // which includes after setList stored null. The same defaultValue instance is returned
        // every time, so changing it changes later reads.
        return (arguments == null || (parcelableArrayList = arguments.getParcelableArrayList(this.key)) == null) ? this.defaultValue : parcelableArrayList;
    }

    @Override // o.PropertyDelegate
    public void setValue(Object obj, KProperty property, Object value) {
        setList((Fragment) obj, property, (ArrayList) value);
    }

    @Override // o.PropertyDelegate
    public Object getValue(Object obj, KProperty property) {
        return getList((Fragment) obj, property);
    }
}
