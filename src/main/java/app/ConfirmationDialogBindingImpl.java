/*
 * Binds a ConfirmationDialogModel to the dialog views. Setting the model sets bits in mDirtyFlags
 * and requests a rebind, and executeBindings later reads those bits to update only the affected
 * views. The title and the three click listeners are set on the first pass only, while the body
 * text is formatted again whenever the model changes. Clicks arrive through ClickCallback with a
 * small id and go to the model's listener as dismiss, retry or confirm.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garmeza.design.textview.D11TextView;

public class ConfirmationDialogBindingImpl extends ConfirmationDialogBinding implements ClickCallback.Listener {

    private static final SparseIntArray sViewsWithIds = null;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Bit 0: view model changed, bit 1: first binding.
    private long mDirtyFlags;

    private final View.OnClickListener confirmClickListener;
    private final View.OnClickListener dismissClickListener;
    private final View.OnClickListener retryClickListener;

    public ConfirmationDialogBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ConfirmationDialogBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Array slots map as 0 root layout, 1 body, 2 title, 3 dismiss, 4 retry, 5 confirm, and
        // the superclass takes them in the order title, body, confirm, dismiss, retry.
        super(dataBindingComponent, view, 0, (D11TextView) objArr[2], (D11TextView) objArr[1], (D11TextView) objArr[5], (D11TextView) objArr[3], (D11TextView) objArr[4]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.bodyView.setTag((Object) null);
        this.confirmButton.setTag((Object) null);
        this.dismissButton.setTag((Object) null);
        this.retryButton.setTag((Object) null);
        setRootTag(view);
        // The ids given here, 3 for confirm, 1 for dismiss and 2 for retry, are the values
        // onCallbackClick switches on.
        this.confirmClickListener = new ClickCallback(this, 3);
        this.dismissClickListener = new ClickCallback(this, 1);
        this.retryClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of OR-ing. The body still refreshes on the next pass because its
            // test uses mask 3, which includes bit 1.
            this.mDirtyFlags = 2;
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
        if (113 != i) {
            return false;
        }
        setViewModel((ConfirmationDialogModel) obj);
        return true;
    }

    public void setViewModel(ConfirmationDialogModel model) {
        this.viewModel = model;
        synchronized (this) {
            // OR keeps a pending first-binding bit, so a model set before the first bind still
            // gets the title and listeners applied.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    public void executeBindings() {
        long dirtyFlags;
        String messageArgument;
        // Flags are read and cleared under the lock, so a change made during binding sets new bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ConfirmationDialogModel model = this.viewModel;
        String messageText = null;
        // Example: after setViewModel alone the flags are 1, so only the body is formatted and
        // set, and the title and listeners stay as they are. A null model passes a null argument
        // to the format string.
        if ((3 & dirtyFlags) != 0) {
            if (model != null) {
                messageArgument = model.getMessageArgument();
            } else {
                messageArgument = null;
            }
            messageText = this.bodyView.getResources().getString(2131886201, new Object[]{messageArgument});
        }
        // Listeners need attaching only once because each click reads the current model.
        if ((dirtyFlags & 2) != 0) {
            TextViewBindingAdapter.setText(this.titleView, this.titleView.getResources().getString(2131886202));
            this.confirmButton.setOnClickListener(this.confirmClickListener);
            this.dismissButton.setOnClickListener(this.dismissClickListener);
            this.retryButton.setOnClickListener(this.retryClickListener);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.bodyView, messageText);
        }
    }

    @Override
    public final void onCallbackClick(int i, View view) {
        // Each branch reads viewModel at click time, so it uses whatever model is set then. A null
        // model or a null listener makes the click do nothing.
        if (i == 1) {
            boolean hasModel = false;
            ConfirmationDialogModel model = this.viewModel;
            if (model != null) {
                hasModel = true;
            }
            if (hasModel) {
                ConfirmationDialogModel.Listener listener = model.getListener();
                if ((listener != null ? (char) 1 : 0) != 0) {
                    listener.onDismiss(model.getDismissArgument());
                }
            }
        } else if (i == 2) {
            boolean hasModel = false;
            ConfirmationDialogModel model = this.viewModel;
            if (model != null) {
                hasModel = true;
            }
            if (hasModel) {
                ConfirmationDialogModel.Listener listener = model.getListener();
                if ((listener != null ? (char) 1 : 0) != 0) {
                    listener.onRetry(model.getRetryArgument());
                }
            }
        } else if (i == 3) {
            boolean hasModel = false;
            ConfirmationDialogModel model = this.viewModel;
            if (model != null) {
                hasModel = true;
            }
            if (hasModel) {
                ConfirmationDialogModel.Listener listener = model.getListener();
                if ((listener != null ? (char) 1 : 0) != 0) {
                    listener.onConfirm();
                }
            }
        }
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind; only setViewModel
     * does.
     */
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
