/*
 * Data binding for a chat panel with exit and continue actions, driven by an
 * ExitOrContinueGroupVM. setViewModel registers the view model as observed field 1, and
 * executeBindings registers its title ObservableField as field 0. Changes to either one set a
 * dirty bit through onFieldChange. executeBindings then puts the title into messageView and the
 * exit and continue callbacks on their views. The dirty bits are 1 for the title, 2 for the view
 * model and 4 for full invalidation.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM;
import com.app.dream11.ui.CustomTextView;

public class LayoutChatExitAndBlockUserBinding extends o.ExitOrContinueGroupBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set until the constructor's invalidateAll narrows it to 4.
     */
    private long dirtyFlags = -1;

    public LayoutChatExitAndBlockUserBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private LayoutChatExitAndBlockUserBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 2 matches the two local field ids, 0 and 1, that are used with updateRegistration.
        super(dataBindingComponent, view, 2, (CustomTextView) bindings[3], (CustomTextView) bindings[2], (CustomTextView) bindings[1]);
        this.continueView.setTag(null);
        this.exitView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.messageView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 makes both dirty & 7 and dirty & 6 nonzero, so the text and both click
            // handlers are rebound.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // 19 is the one variable id this binding accepts; any other id is reported as not handled.
        if (19 == variableId) {
            setViewModel((ExitOrContinueGroupVM) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(ExitOrContinueGroupVM viewModel) {
        // Registering under id 1 routes later changes on the view model back through onFieldChange
        // as localFieldId 1.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title ObservableField and 1 is the view model; any other id is not
        // handled.
        if (localFieldId == 0) {
            return onTitleChanged(fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onVmFieldChanged(fieldId);
    }

    private boolean onTitleChanged(int fieldId) {
        // Only fieldId 0 marks the title dirty; other field ids are reported as unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onVmFieldChanged(int fieldId) {
        // Only fieldId 0 marks the view model dirty; other field ids are reported as unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirty;
        kotlin.jvm.functions.Function0<kotlin.Unit> exitClick;
        androidx.databinding.ObservableField titleField;
        String title;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExitOrContinueGroupVM viewModel = this.viewModel;
        kotlin.jvm.functions.Function0<kotlin.Unit> continueClick = null;
        String titleValue = null;
        // Any of bits 1, 2 or 4 means the title must be read again. Bits 2 or 4 (mask 6) mean the
        // click handlers must be read again too. For example, a title change alone gives dirty 1:
        // 1 & 7 is 1 but 1 & 6 is 0, so only messageView is updated.
        long viewModelDirty = dirty & 7;
        if (viewModelDirty != 0) {
            if ((dirty & 6) != 0) {
                // A null view model leaves both callbacks null, which clears the click handlers.
                if (viewModel != null) {
                    exitClick = viewModel.getExitClick();
                    continueClick = viewModel.getContinueClick();
                } else {
                    exitClick = null;
                }
            } else {
                exitClick = null;
            }
            if (viewModel != null) {
                titleField = viewModel.getTitle();
            } else {
                titleField = null;
            }
            // Field 0 is registered again on each pass, so the observed title follows the current
            // view model; a null title field stops the observation.
            updateRegistration(0, titleField);
            if (titleField != null) {
                title = (String) titleField.get();
            } else {
                title = null;
            }
            titleValue = title;
        } else {
            exitClick = null;
        }
        // continueClick stays null unless bit 2 or 4 is set, and the handlers are only written in
        // that case.
        if ((dirty & 6) != 0) {
            o.BindingUtils.setOnClick(this.continueView, continueClick);
            o.BindingUtils.setOnClick(this.exitView, exitClick);
        }
        if (viewModelDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, titleValue);
        }
    }
}
