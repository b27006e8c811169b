package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import common.BR;
import common.PurchaseSectionViewModel;
import common.R;
import common.ViewPaymentListingBinding;

/** view_payment_listing: holds the order bar's view model and state the listing hands in. */
public class ViewPaymentListingBindingImpl extends ViewPaymentListingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.listView, 1);
        sViewsWithIds.put(R.id.order_button, 2);
    }

    private PurchaseSectionViewModel mViewModel;
    private PurchaseSectionViewModel.UiState mPurchaseState;
    private long mDirtyFlags = -1;

    public ViewPaymentListingBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewPaymentListingBindingImpl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        ((View) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            mViewModel = (PurchaseSectionViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
        } else if (BR.purchaseState == variableId) {
            mPurchaseState = (PurchaseSectionViewModel.UiState) variable;
            synchronized (this) {
                mDirtyFlags |= 2;
            }
        } else {
            return false;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
