package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base binding of row_recycler_loading: the list's loading row. */
public abstract class RowRecyclerLoadingBinding extends ViewDataBinding {

    protected RowRecyclerLoadingBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
