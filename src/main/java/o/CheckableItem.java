package o;

import android.widget.Checkable;

/**
 * A {@link Checkable} with an id that accepts an internal listener for checked-state changes.
 */
public interface CheckableItem<T extends CheckableItem<T>> extends Checkable {

    int getId();

    /**
     * The self-bounded type T lets the listener receive the concrete item type instead of the
     * interface.
     */
    void setInternalOnCheckedChangeListener(final OnCheckedChangeListener<T> listener);

    /**
     * Notified when the checked state of an item changes.
     */
    public interface OnCheckedChangeListener<C> {
        void onCheckedChanged(C item, boolean isChecked);
    }
}
