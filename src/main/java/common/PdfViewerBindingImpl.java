/*
 * Data binding that keeps the progress bar's visibility in step with a PdfViewModel's showProgress
 * field. Setting the model, or a change reported by one of the two observed objects, sets a bit in
 * dirtyFlags and schedules a rebind. executeBindings then takes and clears the bits under the
 * lock, re-registers the current showProgress field and passes its value to the bar. Every read
 * and write of dirtyFlags happens inside synchronized(this).
 */
package common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.pdfviewer.ZoomView;

import o.ContentBinding;
import o.PdfViewModel;
import o.VisibilityBindingAdapters;

/**
 * Binds a PdfViewModel to the viewer layout. Only the progress bar's visibility comes from data.
 */
public class PdfViewerBindingImpl extends ContentBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a showProgress change, bit 2 a new or changed view model and bit 4 a full
     * invalidation; the initial -1 has every bit set until the constructor's invalidateAll
     * replaces it.
     */
    private long dirtyFlags = -1L;

    static {
        // Gives view ids their slots in the bindings array; the private constructor reads slot 2
        // as the zoom view and slot 3 as the linear layout.
        sViewsWithIds.put(2131363372, 2);
        sViewsWithIds.put(2131363371, 3);
    }

    public PdfViewerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Gathers 4 views from the layout into an array, which the private constructor then casts
        // slot by slot to each view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, sViewsWithIds));
    }

    private PdfViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching ids 0 and 1 handled in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[3]
                , (ZoomView) bindings[2]
                , (ProgressBar) bindings[1]
        );

        ((FrameLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings applies whatever model is set
        // by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // 78 is the only variable id this binding accepts; any other id returns false so the
        // caller knows it was not handled.
        if (78 == variableId) {
            setCancel((PdfViewModel) variable);
        } else {
            z = false;
        }
        return z;
    }

    public void setCancel(PdfViewModel updatedData) {
        // Observes the model as local field 1, so its later changes reach onFieldChange with
        // localFieldId 1.
        updateRegistration(1, updatedData);
        this.viewModel = updatedData;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the showProgress ObservableField and 1 is the view model; a fieldId of
        // 0 on either sets that field's dirty bit and returns true to ask for a rebind, and any
        // other id is ignored.
        switch (localFieldId) {
            case 0:
                return updateFlagOne(fieldId);
            case 1:
                return updateFlagTwo(fieldId);
            default:
                return false;
        }
    }

    private boolean updateFlagOne(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean updateFlagTwo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PdfViewModel cancelState = this.viewModel;
        // Mask 7 covers all three bits, so any pending change re-reads showProgress; for example
        // setCancel leaves dirty at 2, and 2 & 7 = 2, which is non-zero.
        long changedBits = dirty & 7L;
        Boolean showProgressValue = null;
        if (changedBits != 0L) {
            ObservableField<Boolean> showProgress = null;
            if (cancelState != null) {
                showProgress = cancelState.getShowProgress();
            }
            // Registering again on every pass makes the binding follow the showProgress of the
            // current model; with no model it registers null and the value stays null.
            updateRegistration(0, showProgress);
            if (showProgress != null) {
                showProgressValue = showProgress.get();
            }
        }
        if (changedBits != 0L) {
            // When there is no model or no field, null is handed to the adapter.
            VisibilityBindingAdapters.setVisible(this.progressBar, showProgressValue);
        }
    }

}
