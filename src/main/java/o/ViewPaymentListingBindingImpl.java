/*
 * Fills the order bar's title and price from two variables: a view model and a fallback UI state.
 * setVariable and the view model's change callback set dirty bits and request a rebind.
 * executeBindings re-registers the view model as observed field 0. It takes the view model's UI
 * state, or the fallback state when no view model is set, and writes both texts.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import common.BR;
import common.PurchaseSectionViewModel;
import common.R;
import common.ViewPaymentListingBinding;

/**
 * view_payment_listing: the order bar shows the chosen pass's title and price from the view model
 * the listing hands in (the state handed in beside it until there is one), again on each change
 * the view model notifies.
 */
public class ViewPaymentListingBindingImpl extends ViewPaymentListingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // listView and order_button fill slots 1 and 2, but only slots 3 and 4 are kept as fields
        // here.
        sViewsWithIds.put(R.id.listView, 1);
        sViewsWithIds.put(R.id.order_button, 2);
        sViewsWithIds.put(R.id.pass_title, 3);
        sViewsWithIds.put(R.id.pass_price, 4);
    }

    private final TextView passTitle;
    private final TextView passPrice;
    private PurchaseSectionViewModel mViewModel;
    private PurchaseSectionViewModel.UiState mPurchaseState;
    private long mDirtyFlags = -1;

    public ViewPaymentListingBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewPaymentListingBindingImpl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 1);
        ((View) views[0]).setTag(null);
        passTitle = (TextView) views[3];
        passPrice = (TextView) views[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means invalidate-all, bit 1 the view model and bit 2 the purchase state.
            // executeBindings rebinds everything for any nonzero value.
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
        // Field 0 is the registered view model. Returning true makes the base class schedule a
        // rebind.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first so that a change arriving mid-pass marks the binding dirty again.
            mDirtyFlags = 0;
        }
        PurchaseSectionViewModel viewModel = mViewModel;
        updateRegistration(0, viewModel);
        // Example: with no view model and a purchase state set, the texts come from that state.
        // With a view model whose getUiState returns null, both texts are set to null even when a
        // purchase state is set.
        PurchaseSectionViewModel.UiState state = viewModel != null ? viewModel.getUiState() : mPurchaseState;
        TextViewBindingAdapter.setText(passTitle, state != null ? state.getTitle() : null);
        TextViewBindingAdapter.setText(passPrice, state != null ? state.getPrice() : null);
    }
}
