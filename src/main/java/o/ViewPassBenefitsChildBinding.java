/*
 * Holds the benefit line's text view as a public final field for callers to fill. The subclass
 * supplies this view after it maps the layout.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Base binding of view_pass_benefits_child: one benefit line. */
public abstract class ViewPassBenefitsChildBinding extends ViewDataBinding {
    public final TextView benefitText;

    protected ViewPassBenefitsChildBinding(Object component, View root, int localFieldCount, TextView benefitText) {
        super(component, root, localFieldCount);
        this.benefitText = benefitText;
    }
}
