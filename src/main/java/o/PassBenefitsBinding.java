/*
 * Data binding with no variables or observed fields: it only maps the root RelativeLayout and the
 * benefits title view, and clears its single dirty bit when executed.
 */
package o;

import com.app.dream11Pro.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PassBenefitsBinding extends PassBenefitsBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title id goes to index 1 of the two-entry bindings array; index 0 is the root.
        sViewsWithIds.put(R.id.pass_benefits_title, 1);
    }

    public PassBenefitsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private PassBenefitsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // There are zero observed local fields, so onFieldChange never reports a change.
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public boolean setVariable(int i, Object obj) {
        // Every variable id is accepted and reported as handled, though nothing is stored.
        return true;
    }

    public boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    public void executeBindings() {
        // There is nothing to bind, so executing only clears the pending state.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
