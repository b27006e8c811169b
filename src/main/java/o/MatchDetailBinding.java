/*
 * A data-binding class for a match detail layout with no bound variables. It maps 16 views from
 * the root, passes the root ConstraintLayout to the base class and tracks only whether a rebind is
 * pending. invalidateAll marks a rebind as needed and requests it. executeBindings just clears
 * that mark, because no variable or observed field feeds any view.
 */
package o;

import com.app.dream11Pro.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class MatchDetailBinding extends MatchDetailBindingBase {
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending. It starts at -1, the constructor's invalidateAll sets it
     * to 1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public MatchDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 16 covers the root at index 0 plus the fifteen views that VIEW_IDS places
        // at indexes 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }

    private MatchDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]);
        // The root layout's tag is cleared before setRootTag tags the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as handled and then ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Each entry maps a view id to its slot in the bindings array; slot 0 is left for the root
        // layout.
        VIEW_IDS.put(R.id.ivBackArrow, 1);
        VIEW_IDS.put(R.id.tvMatchHeaderDate, 2);
        VIEW_IDS.put(R.id.tvMatchHeaderTeams, 3);
        VIEW_IDS.put(R.id.ivMatchInfo, 4);
        VIEW_IDS.put(R.id.ivMatchBackground, 5);
        VIEW_IDS.put(R.id.tvMatchInfo, 6);
        VIEW_IDS.put(R.id.tvMatchName, 7);
        VIEW_IDS.put(R.id.cardMatchSubmit, 8);
        VIEW_IDS.put(R.id.tvLabelLiveStreaming, 9);
        VIEW_IDS.put(R.id.ivMatchThumbnail, 10);
        VIEW_IDS.put(R.id.viewDivider, 11);
        VIEW_IDS.put(R.id.ivAlnerenMiscLogo, 12);
        VIEW_IDS.put(R.id.flPlayer, 13);
        VIEW_IDS.put(R.id.alnerenVideoView, 14);
        VIEW_IDS.put(R.id.playerComponent, 15);
    }
}
