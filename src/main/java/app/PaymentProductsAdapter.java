/*
 * Binds a list of payment passes into rows that all use one layout. A parallel list of
 * PaymentProductViewModel objects is kept at matching indexes. setProducts and bind both read the
 * product handler, so setProductHandler has to come first; without it getProductHandler reports an
 * uninitialized property through Checks. One selected index (-1 for none) is taken from the
 * passes' isSelected flags or from setSelectedPosition. A row shows as selected only while
 * selection is enabled.
 */
package app;

import androidx.databinding.ViewDataBinding;

import com.alneren.payment.GetPaymentPassesQuery;

import java.util.ArrayList;
import java.util.List;

public final class PaymentProductsAdapter extends BindingAdapter {
    public PaymentProductViewModel.ProductHandler productHandler;
    private boolean selectionEnabled;
    private final int viewType;
    /**
     * Index i here always matches index i of products; setProducts rebuilds both together.
     */
    private ArrayList<PaymentProductViewModel> viewModels = new ArrayList<>();
    private List<GetPaymentPassesQuery.PaymentPass> products = Lists.emptyList();
    private int selectedPosition = -1;

    public PaymentProductsAdapter(int viewType) {
        this.viewType = viewType;
    }

    public final PaymentProductViewModel.ProductHandler getProductHandler() {
        PaymentProductViewModel.ProductHandler handler = this.productHandler;
        if (handler != null) {
            return handler;
        }
        // The null return is reached only if the Checks call returns normally.
        Checks.throwUninitializedProperty("productHandler");
        return null;
    }

    public final void setProductHandler(PaymentProductViewModel.ProductHandler handler) {
        Checks.checkNotNullParameter(handler, "<set-?>");
        this.productHandler = handler;
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Choosing a position also turns selection on. Callers must pass a valid row index or -1,
        // because setSelectionEnabled later indexes viewModels with this value.
        this.selectionEnabled = true;
        notifyDataSetChanged();
    }

    public final void setSelectionEnabled(boolean enabled) {
        this.selectionEnabled = enabled;
        if (!enabled && this.selectedPosition != -1) {
            // Turning selection off clears the selected row's view model, when a row is selected.
            this.viewModels.get(this.selectedPosition).setSelected(false);
        }
        notifyDataSetChanged();
    }

    @Override // app.BindingAdapter
    public void onViewRecycled(BindingViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override // app.BindingAdapter
    public void bind(ViewDataBinding viewDataBinding, int position) {
        PaymentProductViewModel productViewModel = this.viewModels.get(position);
        Checks.checkNotNullExpressionValue(productViewModel, "paymentProductsViewModel[position]");
        PaymentProductViewModel viewModel = productViewModel;
        if (viewDataBinding != null) {
            viewDataBinding.setVariable(BR.viewModel, viewModel);
        }
        if (viewDataBinding != null) {
            viewDataBinding.setVariable(BR.position, Integer.valueOf(position));
        }
        if (viewDataBinding != null) {
            // The same position indexes both products and viewModels, which setProducts keeps the
            // same length.
            viewDataBinding.setVariable(BR.details, this.products.get(position).getDetails());
        }
        if (viewDataBinding != null) {
            viewDataBinding.setVariable(BR.handler, getProductHandler());
        }
        // Selection is recomputed on every bind, so after notifyDataSetChanged each visible row
        // reflects the current state. With selectedPosition 2 and selection disabled, row 2 shows
        // unselected.
        viewModel.setSelected(position == this.selectedPosition && this.selectionEnabled);
    }

    @Override // app.BindingAdapter
    public int getLayoutId(int position) {
        return this.viewType;
    }

    @Override // app.BindingAdapter
    public int getCount() {
        return this.products.size();
    }

    public final void setProducts(List<GetPaymentPassesQuery.PaymentPass> products) {
        Checks.checkNotNullParameter(products, "products");
        // The old size is kept before the list is replaced so notifyListChanged can compare old
        // and new counts.
        int size = this.products.size();
        this.products = products;
        this.viewModels.clear();
        // Reset so an index from the previous list never survives; selectionEnabled is left as it
        // was.
        this.selectedPosition = -1;
        int size2 = this.products.size();
        for (int i = 0; i < size2; i++) {
            GetPaymentPassesQuery.PaymentPass pass = this.products.get(i);
            PaymentProductViewModel productViewModel = new PaymentProductViewModel(false);
            productViewModel.setProduct(pass.getId(), pass.getName(), pass.getDescription(), null, pass.getPrice().getAmount().getValue());
            productViewModel.setHandler(getProductHandler());
            // Comparing against true treats a null isSelected as unselected. When several passes
            // are flagged, the last one wins: flags at 1 and 3 give selectedPosition 3.
            if (Checks.areEqual(pass.isSelected(), true)) {
                this.selectedPosition = i;
            }
            this.viewModels.add(productViewModel);
        }
        // Passes the previous and new counts, for example 5 and 3.
        notifyListChanged(size, products.size());
    }
}
