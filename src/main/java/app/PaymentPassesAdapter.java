/*
 * Feeds a RecyclerView with payment passes, one row per pass. A pass whose product group lists
 * more than one product gets a ProductGroupViewModel, layout selectedViewType and a cached nested
 * PaymentProductsAdapter; any other pass gets a SingleProductViewModel and layout
 * unselectedViewType. setPasses fills the passes and items lists together, so the same index means
 * the same pass in onBind, getLayoutId and every lookup. One selection is kept for the whole list
 * as selectedPosition plus selectedProductId. Row, group and nested-product clicks all end in
 * selectProduct, which stores the selection, reports it to productHandler and rebinds every row.
 */
package app;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alneren.payment.GetPaymentPassesQuery;
import com.alneren.payment.type.PaymentPassType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class PaymentPassesAdapter extends BaseBindingAdapter {
  /**
   * Receives the offer id, price and product name each time notifyProductSelected reports a
   * selection.
   */
  public interface ProductHandler {
    void onProductSelected(String offerId, ProductPrice product, String productName);

    /**
     * Emulates a default argument: callers pass a bit mask and a trailing object that must be
     * null.
     */
    public static final class DefaultImpls {
      // Bit 4 of the mask marks productName as omitted, so it falls back to "".
      public static void onProductSelected(ProductHandler productHandler, String offerId, ProductPrice product, String productName, int i, Object obj) {
        if (obj != null) {
          throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onProductSelected");
        } else {
          productHandler.onProductSelected(offerId, product, (i & 4) != 0 ? "" : productName);
        }
      }
    }
  }

  /**
   * Layout ids handed out by getLayoutId: selectedViewType for multi-product passes and
   * unselectedViewType for the rest, whatever the selection state.
   */
  private final int selectedViewType;
  private final int unselectedViewType;
  /**
   * Starts empty, so getDataCount is 0 and setPasses can read a previous size before the first
   * list arrives.
   */
  private List<GetPaymentPassesQuery.PaymentPass> passes = CollectionUtils.emptyList();
  private String selectedProductId = "";
  /**
   * Defaults to 0, so until a selection is made the first row binds as selected.
   */
  private int selectedPosition;
  /**
   * Index i holds the view model for passes.get(i): a ProductGroupViewModel when
   * hasMultipleProducts(i), else a SingleProductViewModel, and the casts in the bind methods
   * depend on this.
   */
  private ArrayList<Object> items = new ArrayList<>();
  
  /**
   * One nested adapter per position, so its click listener is attached only the first time that
   * position binds.
   */
  private HashMap<Integer, PaymentProductsAdapter> boundAdapters = new HashMap<>();
  /**
   * Shared by every SingleProductViewModel; it forwards the row position and product id to
   * selectProduct.
   */
  private ProductItemViewModel.OnProductSelectedListener productSelectionListener;
  /**
   * Shared by every ProductGroupViewModel; it takes the product id from the group view model
   * itself.
   */
  private ProductGroupViewModel.OnItemSelectedListener itemSelectionListener;

  public PaymentPassesAdapter(int unselectedViewType, int selectedViewType) {
    this.unselectedViewType = unselectedViewType;
    this.selectedViewType = selectedViewType;

    productSelectionListener = new ProductItemViewModel.OnProductSelectedListener() {
      @Override
      public void onProductSelected(ProductItemViewModel viewModel, int position, String productId) {
        RuntimeChecks.checkParameterNotNull(viewModel, "viewModel");
        RuntimeChecks.checkParameterNotNull((Object)productId, "productId");
        selectProduct(position, productId);
      }
    };

    itemSelectionListener = new ProductGroupViewModel.OnItemSelectedListener() {
      @Override
      public void onItemSelected(ProductGroupViewModel viewModel, int i) {
        RuntimeChecks.checkParameterNotNull(viewModel, "viewModel");
        selectProduct(i, viewModel.getProductId());
      }
    };
  }

  public ProductHandler productHandler;

  /**
   * Returns the handler given to setProductHandler; when none was set it calls
   * RuntimeChecks.throwUninitialized, and the return null after it is reached only if that call
   * returns.
   */
  public final ProductHandler getProductHandler() {
    ProductHandler productHandler = this.productHandler;
    if (productHandler != null) {
      return productHandler;
    } else {
      RuntimeChecks.throwUninitialized("productHandler");
      return null;
    }
  }

  public final void setProductHandler(ProductHandler productHandler) {
    RuntimeChecks.checkParameterNotNull(productHandler, "<set-?>");
    this.productHandler = productHandler;
  }

  @Override
  public void onBind(ViewDataBinding binding, final int position) {
    // Uses the same test as getLayoutId, so each binding is filled as the layout chosen for its
    // row expects.
    if (hasMultipleProducts(position)) {
      bindSelectedItem(binding, position);
    } else {
      bindItem(binding, position);
    }
  }

  private void bindSelectedItem(ViewDataBinding binding, final int position) {
    ProductGroupViewModel item = (ProductGroupViewModel) items.get(position);

    if (binding != null){
      binding.setVariable(BR.model, item.getModel());
    }

    if (binding != null){
      binding.setVariable(BR.groupViewModel, item);
    }

    if (binding != null){
      binding.setVariable(BR.position, position);
    }

    // With a null binding there is no root and no nested list, yet the nested adapter below is
    // still built and cached.
    final View root = binding != null? binding.getRoot() : null;
    final RecyclerView productsList = root != null?(RecyclerView)root.findViewById(R.id.productsListView):null;
    // Products of this pass's group, or null when the pass has no group.
    List<GetPaymentPassesQuery.GroupProduct> nestedProducts = passes.get(
        position).getProductGroup() != null? passes.get(
        position).getProductGroup().getProducts() : null;

    // Only the first bind of a position builds and wires the nested adapter. Later binds refresh
    // its pass-selected flag and attach it to the current list.
    PaymentProductsAdapter adapter = boundAdapters.get(position);
    if (adapter == null){
      final PaymentProductsAdapter productsAdapter = new PaymentProductsAdapter(R.layout.view_payment_product);
      // Tells the nested adapter whether its pass is the selected row; the else branch refreshes
      // this on every later bind.
      productsAdapter.setPassSelected(position == selectedPosition);
      productsAdapter.setConfig((ListConfig) ProductListDefaults.Companion.getDefault());

      if (productsList != null){
        productsList.setAdapter(productsAdapter);
      }

      Drawable divider = null;
      if (binding != null && binding.getRoot() != null && binding.getRoot().getContext() != null){
        divider = ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.fc_line_divider);
      }
      // The divider drawable is expected to exist here, and RuntimeChecks.checkNotNull guards it
      // before the decoration is built.
      RuntimeChecks.checkNotNull(divider);
      RecyclerView.ItemDecoration divi = new LineDividerDecoration(divider);
      // A recycled RecyclerView keeps its decorations, so a divider is added only when none is
      // present, which keeps dividers from stacking up.
      if (productsList != null && productsList.getItemDecorationCount() == 0){
        productsList.addItemDecoration(divi);
      }
      // A nested product click marks the product in the nested adapter, makes this pass and
      // product the list-wide selection, then animates the productFeatures text for 500 ms.
      productsAdapter.setOnProductSelectedListener(
          new ProductItemViewModel.OnProductSelectedListener() {
            @Override
            public void onProductSelected(ProductItemViewModel viewModel, int productPosition, String productId) {
              RuntimeChecks.checkParameterNotNull(viewModel, "viewModel");
              RuntimeChecks.checkParameterNotNull((Object) productId, "productId");
              productsAdapter.setSelectedPosition(productPosition);
              selectProduct(position, productId);
              if (root != null){
                TextView textview = ((TextView)root.findViewById(R.id.productFeatures));
                if (textview != null){
                  ViewAnimations.animate((View)textview, 500L);
                }
              }
            }
          });

      if (nestedProducts != null) {
        productsAdapter.setProducts(nestedProducts);
      }
      // Cached by position; setPasses clears the cache whenever the passes change.
      boundAdapters.put(position, productsAdapter);
    } else {
      adapter = boundAdapters.get(position);
      if (adapter != null){
        adapter.setPassSelected(position == selectedPosition);
        // A recycled RecyclerView may still hold another position's nested adapter, so this one is
        // attached only when it differs.
        if (productsList != null && productsList.getAdapter() != adapter){
          productsList.setAdapter(adapter);
        }
      }
    }

    boolean isSelected = position == selectedPosition;
    // Looks up the group's stored product id among its products; findProductById returns null when
    // no product has that id.
    item.setSelectedProduct(findProductById(position, item.getProductId()), isSelected);
  }

  private void bindItem(ViewDataBinding binding, final int position) {
    // The cast holds because setPasses puts a SingleProductViewModel at every index that is not
    // multi-product.
    ProductItemViewModel item = (SingleProductViewModel) items.get(position);
    GetPaymentPassesQuery.PaymentPass pass = passes.get(position);
    GetPaymentPassesQuery.SingleProduct productDetails = pass.getProduct();
    // Uses the single product's id, else the id of the group's first product, else null when the
    // pass has neither.
    String productId = productDetails != null? pass.getProduct().getProductId():
        (pass.getProductGroup() != null)? (pass.getProductGroup().getProducts() != null)?pass.getProductGroup().getProducts().get(0) != null?pass.getProductGroup().getProducts().get(0).getProductId():null:null:null;

    boolean isSelected = position == selectedPosition;
    item.setSelected(isSelected);

    if (binding != null){
      binding.setVariable(BR.model, item.getModel());
    }

    if (binding != null){
      binding.setVariable(BR.productId, productId);
    }

    if (binding != null){
      binding.setVariable(BR.productViewModel, item);
    }

    if (binding != null){
      binding.setVariable(BR.position, position);
    }
  }

  /**
   * Order matters: setSelection stores the new position and id first because notifyProductSelected
   * reads them, and notifyDataSetChanged then rebinds every row so the old selection is redrawn as
   * unselected.
   */
  public final void selectProduct(int position, String productId) {
    RuntimeChecks.checkParameterNotNull((Object) productId, "productId");
    setSelection(position, productId);
    notifyProductSelected();
    notifyDataSetChanged();
  }

  /**
   * For a group row the chosen id is also stored on its ProductGroupViewModel, which
   * bindSelectedItem later reads to find the product to show.
   */
  private void setSelection(int position, String productId) {
    selectedPosition = position;
    selectedProductId = productId;

    boolean isMultiple = hasMultipleProducts(position);
    if (isMultiple) {
      ((ProductGroupViewModel) items.get(position)).setProductId(productId);
    }
  }

  /**
   * For a multi-product pass it reports the product matching selectedProductId and reports nothing
   * when none matches. Otherwise a single product goes through DefaultImpls with mask 4, so its
   * name is reported as "", and failing that the group's first product is reported with its own
   * name.
   */
  private void notifyProductSelected() {
    boolean isMultiple = hasMultipleProducts(selectedPosition);
    GetPaymentPassesQuery.PaymentPass pass = passes.get(selectedPosition);
    GetPaymentPassesQuery.GroupProduct defaultProduct = null;
    if (pass.getProductGroup() != null && pass.getProductGroup().getProducts() != null){
      defaultProduct = pass.getProductGroup().getProducts().get(0);
    }

    if (isMultiple) {
      GetPaymentPassesQuery.GroupProduct productWithId = findSelectedProduct();
      if (pass.getProductGroup() != null && productWithId != null){
        getProductHandler().onProductSelected(pass.getProductGroup().getOfferId(), productWithId.getPrice().getFragments().getProductPrice(), productWithId.getProductName());
      }
    } else {
      if (pass.getProduct() != null){
        ProductHandler.DefaultImpls.onProductSelected(getProductHandler(), pass.getProduct().getOfferId(),
            pass.getProduct().getPrice().getFragments().getProductPrice(), null, 4, null);

      } else if (defaultProduct != null){
        getProductHandler().onProductSelected(pass.getProductGroup().getOfferId(), defaultProduct.getPrice().getFragments().getProductPrice(), defaultProduct.getProductName());
      }
    }
  }

  /**
   * Same search as findProductById, fixed to selectedPosition and selectedProductId; the first
   * product with an equal id wins, and null means no match or no group.
   */
  private GetPaymentPassesQuery.GroupProduct findSelectedProduct() {
    List<GetPaymentPassesQuery.GroupProduct> nestedProducts = passes.get(
        selectedPosition).getProductGroup() != null? passes.get(
        selectedPosition).getProductGroup().getProducts() : null;
    GetPaymentPassesQuery.GroupProduct findFirst = null;
    if (nestedProducts != null){
      for (Object element : nestedProducts) {
        if (RuntimeChecks.areEqual((Object) ((GetPaymentPassesQuery.GroupProduct) element).getProductId(), (Object) selectedProductId)) {
          findFirst = (GetPaymentPassesQuery.GroupProduct) element;
          break;
        }
      }
    }
    return findFirst;
  }

  private GetPaymentPassesQuery.GroupProduct findProductById(int position, String productId) {
    List<GetPaymentPassesQuery.GroupProduct> nestedProducts = passes.get(
        position).getProductGroup() != null? passes.get(
        position).getProductGroup().getProducts() : null;
    GetPaymentPassesQuery.GroupProduct findFirst = null;
    if (nestedProducts != null){
      for (Object element : nestedProducts) {
        if (RuntimeChecks.areEqual((Object) ((GetPaymentPassesQuery.GroupProduct) element).getProductId(), (Object) productId)) {
          findFirst = (GetPaymentPassesQuery.GroupProduct) element;
          break;
        }
      }
    }
    return findFirst;
  }

  @Override
  public int getDataCount() {
    return passes.size();
  }

  @Override
  public int getLayoutId(int position) {
    boolean isMultiple = hasMultipleProducts(position);
    return isMultiple ? selectedViewType : unselectedViewType;
  }

  // A pass with a product group must have a product list; more than one entry means a multi-product pass.
  private boolean hasMultipleProducts(int position) {
    // Example: a group with three products gives true, a group with one gives false, and a pass
    // with no group gives false without the count being read.
    if (passes.get(position).getProductGroup() != null) {
      GetPaymentPassesQuery.ProductGroup productGroup = passes.get(position).getProductGroup();
      Integer productCount = productGroup != null && productGroup.getProducts() != null ? productGroup.getProducts().size() : null;
      RuntimeChecks.checkNotNull(productCount);
      return productCount > 1;
    }
    return false;
  }

  /**
   * Returns the id of the first product whose isDefault equals true; null comes back when none is
   * flagged or the list is null.
   */
  private static String findFirstDefaultProductId(List<GetPaymentPassesQuery.GroupProduct> nestedProducts) {
    String ret = null;
    if (nestedProducts != null) {
      GetPaymentPassesQuery.GroupProduct findFirst = null;
      for (Object element : nestedProducts) {
        if (RuntimeChecks.areEqual((Object) ((GetPaymentPassesQuery.GroupProduct) element).isDefault(), (Object)Boolean.valueOf(true))) {
          findFirst = (GetPaymentPassesQuery.GroupProduct) element;
          break;
        }
      }
      if (findFirst != null)
        ret = findFirst.getProductId();
    }

    return ret;

  }

  public final void setPasses(List<GetPaymentPassesQuery.PaymentPass> passes) {
    RuntimeChecks.checkParameterNotNull(passes, "passes");
    // Read before the list is replaced so onDataSizeChanged at the end gets the old and new
    // counts.
    final int previousCount =  this.passes.size();
    this.passes = passes;

    items.clear();
    // Cached nested adapters hold the old passes' products, so they are dropped together with the
    // old items.
    boundAdapters.clear();

    final int currentCount = this.passes.size();
    // Each default product found calls selectProduct at once, so with several defaults the last in
    // list order stays selected; for example, defaults at rows 1 and 4 leave row 4 selected.
    // Because selectProduct reaches getProductHandler, the handler needs to be set before passes
    // with defaults arrive.
    for (int i = 0; i < currentCount; i++) {
      GetPaymentPassesQuery.PaymentPass pass = this.passes.get(i);
      boolean isMultiple = hasMultipleProducts(i);
      if (isMultiple) {
        ProductGroupViewModel item = new ProductGroupViewModel();
        List<GetPaymentPassesQuery.GroupProduct> nestedProducts = null;
        if (pass.getProductGroup() != null){
          nestedProducts = pass.getProductGroup().getProducts();
        }
        item.setProductGroup(pass.getProductGroup());
        item.setOnItemSelectedListener(itemSelectionListener);
        items.add(item);
        String defaultProductId = findFirstDefaultProductId(nestedProducts);
        if (defaultProductId != null){
          selectProduct(i, defaultProductId);
        }
      } else {
        ProductItemViewModel item = new SingleProductViewModel();
        GetPaymentPassesQuery.SingleProduct productDetails = pass.getProduct();

        GetPaymentPassesQuery.ProductGroup productGroup = pass.getProductGroup();
        List<GetPaymentPassesQuery.GroupProduct> nestedProducts = null;
        GetPaymentPassesQuery.GroupProduct defaultProduct = null;
        if (productGroup != null){
          nestedProducts = productGroup.getProducts();
          if (nestedProducts != null){
            // A group with a single product is shown as a plain row built from that product, using
            // the group's offer id.
            defaultProduct = nestedProducts.get(0);
          }
        }

        items.add(item);

        if (productDetails != null){
          item.setProduct(productDetails.getOfferId(), productDetails.getTitle(), productDetails.getDescription(), productDetails.getSubtitle(), productDetails.getPrice().getFragments().getProductPrice());
          if(RuntimeChecks.areEqual((Object)productDetails.isDefault(), (Object)true)){
            selectProduct(i, productDetails.getProductId());
          }
        } else if (defaultProduct != null){
          item.setProduct(pass.getProductGroup().getOfferId(), defaultProduct.getTitle(), defaultProduct.getDescription(), defaultProduct.getSubtitle(), defaultProduct.getPrice().getFragments().getProductPrice());
          if(RuntimeChecks.areEqual((Object)defaultProduct.isDefault(), (Object)true)){
            selectProduct(i, defaultProduct.getProductId());
          }
        }

        item.setOnProductSelectedListener(productSelectionListener);
      }
    }

    onDataSizeChanged(previousCount, this.passes.size());
  }

  public final PurchaseData getSelectedPurchaseData() {
    // Guards against an empty list and against a selectedPosition left past the end by a shorter
    // list; both cases return null.
    if (!((Collection)passes).isEmpty() && selectedPosition < passes.size()) {
      GetPaymentPassesQuery.PaymentPass pass = passes.get(selectedPosition);
      GetPaymentPassesQuery.GroupProduct product = findSelectedProduct();
      GetPaymentPassesQuery.GroupProduct defaultProduct = null;
      if (pass.getProductGroup() != null && pass.getProductGroup().getProducts() != null){
        defaultProduct = pass.getProductGroup().getProducts().get(0);
      }

      // Three cases in order: a multi-product pass with a matching selected product, a pass with a
      // single product, then a group's first product. PurchaseData takes product id, offer id,
      // title, price, description, name and type in that order.
      if(hasMultipleProducts(selectedPosition) && product != null) {
        String productId = product.getProductId();
        GetPaymentPassesQuery.ProductGroup productGroup = pass.getProductGroup();
        RuntimeChecks.checkNotNull(productGroup);
        String offerId = productGroup.getOfferId();
        String userId = product.getTitle();
        ProductPrice applicationInfo = product.getPrice().getFragments().getProductPrice();
        String userSessionToken = product.getDescription();
        String applicationName = product.getProductName();
        PaymentPassType paymentPassType = product.getType();
        String productType = paymentPassType != null ? paymentPassType.getRawValue() : null;
        // A missing product type falls back to SUBSCRIPTION.
        if (productType == null) {
          productType = "SUBSCRIPTION";
        }

        return new PurchaseData(productId, offerId, userId, applicationInfo, userSessionToken, applicationName, productType);
      }

      else if (pass.getProduct() != null){
        // A single product always reports type PRODUCT and an empty name.
        return new PurchaseData(pass.getProduct().getProductId(),
            pass.getProduct().getOfferId(), pass.getProduct().getTitle(), pass.getProduct().getPrice().getFragments().getProductPrice(),
            pass.getProduct().getDescription(), "", "PRODUCT");
      }

      else if (defaultProduct != null){
        PaymentPassType paymentPassType;
        // product is non-null here only when selectedProductId matches a product in this pass's
        // group, such as a one-product group whose product was selected; otherwise the type falls
        // back to SUBSCRIPTION.
        String productType = ((product != null) && ((paymentPassType = product.getType()) != null)) ? paymentPassType.getRawValue() : null;
        if (productType == null) {
          productType = "SUBSCRIPTION";
        }
        return new PurchaseData(defaultProduct.getProductId(),
            pass.getProductGroup().getOfferId(), defaultProduct.getTitle(), defaultProduct.getPrice().getFragments().getProductPrice(),
            defaultProduct.getDescription(), defaultProduct.getProductName(), productType);
      }
    }

    return null;
  }
}
