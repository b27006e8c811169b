/*
 * Gives the match-detail data binding a typed field for its ConstraintLayout root, which the
 * subclass passes in.
 */
package o;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the match-detail layout's binding: its root.
 */
public abstract class MatchDetailBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    protected MatchDetailBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        // Set once in the constructor, so it names the same view for the binding's whole lifetime.
        this.rootLayout = rootLayout;
    }
}
