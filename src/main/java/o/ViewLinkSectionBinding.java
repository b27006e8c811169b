/*
 * Keeps the two link text views as public final fields for callers to fill. The subclass takes
 * these views from its mapped layout and passes them to this constructor.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Base binding of view_link_section: the two links under the passes. */
public abstract class ViewLinkSectionBinding extends ViewDataBinding {
    public final TextView firstLink;
    public final TextView secondLink;

    protected ViewLinkSectionBinding(Object component, View root, int localFieldCount, TextView firstLink, TextView secondLink) {
        super(component, root, localFieldCount);
        this.firstLink = firstLink;
        this.secondLink = secondLink;
    }
}
