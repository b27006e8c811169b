/*
 * Builds a BaseAdapter from a given items value of type T.
 */
package o;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

public interface AdapterProvider<T> {
    BaseAdapter getAdapter(T items);
}
