package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Base binding of row_fc_passes_footer: the passes list footer: terms and help links. */
public abstract class RowFcPassesFooterBinding extends ViewDataBinding {
    public final TextView terms;
    public final TextView help;

    protected RowFcPassesFooterBinding(Object component, View root, int localFieldCount, TextView terms, TextView help) {
        super(component, root, localFieldCount);
        this.terms = terms;
        this.help = help;
    }
}
