/*
 * Shows or hides a progress bar from a PaginationVM's loading state. The view model is observed in
 * slot 0. Replacing it, or a whole-object notification, sets bit 1; notification id 52 sets bit 2;
 * invalidateAll sets bit 4. executeBindings takes and clears the bits and, when any of the three
 * is set, reads isLoading again and sets the bar's visibility.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.ui.PaginationVM;

public class PaginationLoaderBindingImpl extends PaginationLoaderBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public PaginationLoaderBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private PaginationLoaderBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // bindings[1] is the progress bar and bindings[0] the root layout. The 1 passed on is the
        // one observed slot, used for the view model.
        super(dataBindingComponent, view, 1, (ProgressBar) bindings[1]);
        this.mDirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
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
    public boolean setVariable(int variableId, Object variable) {
        if (62 != variableId) {
            return false;
        }
        setViewModel((PaginationVM) variable);
        return true;
    }

    @Override
    public void setViewModel(PaginationVM paginationVM) {
        // Registering the view model makes its change notifications arrive in onFieldChange.
        updateRegistration(0, paginationVM);
        this.viewModel = paginationVM;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            // Only slot 0 exists, so a notification for any other slot returns false.
            return false;
        }
        return onViewModelChange(fieldId);
    }

    private boolean onViewModelChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 52) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // 0 is View.VISIBLE, and it becomes 8, View.GONE, when not loading. Example: a null view
        // model gives isLoading false, so the bar is GONE.
        int visibility = 0;
        PaginationVM paginationVM = this.viewModel;
        if ((dirtyFlags & 7) != 0) {
            boolean isLoading;
            if (paginationVM != null) {
                isLoading = paginationVM.isLoading();
            } else {
                isLoading = false;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags = isLoading ? dirtyFlags | 16 : dirtyFlags | 8;
            }
            if (!isLoading) {
                visibility = 8;
            }
        }
        if ((dirtyFlags & 7) != 0) {
            this.progressBar.setVisibility(visibility);
        }
    }
}
