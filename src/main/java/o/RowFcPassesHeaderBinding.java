package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base binding of row_fc_passes_header: the passes list header. */
public abstract class RowFcPassesHeaderBinding extends ViewDataBinding {

    protected RowFcPassesHeaderBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
