/*
 * A ConstraintLayout that shows purchasable payment passes in a RecyclerView made of several
 * section adapters. When attached to a window, it requests the passes through a RestService and
 * reports the chosen product to a host Handler. onAttachedToWindow builds the sections in a fixed
 * order: header, passes, separator, features, link section, footer. It then starts the request if
 * the device is connected, wires the listeners and binds the purchase view model. A non-empty
 * response fills the passes adapter, seeds the purchase section with the current selection and
 * inserts benefit sections at benefitsOffset. A null or empty response, a failed request or no
 * connection each end in Handler.onFailure.
 */
package com.alneren.payment;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.exception.ApolloException;
import com.garmeza.androidhelpers.adapters.BaseAdapter;
import com.alneren.core.ui.baseui.FCLinearLayoutManager;
import com.alneren.core.ui.baseui.AlneRenRecylerView;
import com.alneren.payment.interfaces.ProductAmount;
import com.alneren.payment.interfaces.ProductDetails;
import com.alneren.payment.type.PaymentEntityType;
import com.alneren.payment.type.PaymentPassType;
import com.alneren.payment.type.PaymentSources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.BR;
import common.BenefitsHeaderAdapter;
import common.BenefitsListAdapter;
import kotlin.collections.CollectionsKt;
import common.CompositeAdapter;
import common.AppUtils;
import common.ExpandableAdapter;
import common.ExpandableAdapterGroup;
import com.apollographql.apollo.api.Input;
import common.LinkSectionAdapter;
import common.PassAmount;
import common.PassBenefits;
import common.PassBenefitsMapper;
import common.PaymentAnalytics;
import common.PaymentPass;
import common.PaymentPassesAdapter;
import common.PaymentPassesRequest;
import common.PaymentViewHolders;
import common.ProductMapper;
import common.ProgressLoader;
import common.PurchaseSectionViewModel;
import common.R;
import com.apollographql.apollo.api.Response;
import common.RestService;
import common.SeparatorAdapter;
import common.StaticViewAdapter;
import common.ViewHolderFactory;
import common.ViewPaymentListingBinding;

public final class PaymentListingView extends ConstraintLayout {
	/**
	 * Casts the view's context to Activity, so it needs an Activity context; a null context yields
	 * null, which the callbacks check before posting to the UI thread.
	 */
	private Activity getActivity() {
		return (Activity) this.getContext();
	}

	private PaymentPassesAdapter paymentPassesAdapter;
	public String entityId;
	/**
	 * Data from the last non-empty response, passed to every analytics call; it stays null until
	 * the first such response, so earlier clicks report null.
	 */
	private GetPaymentPassesQuery.Data productListingResponse;
	/**
	 * Collects each benefits section added by addPassBenefits; setupAdapters replaces it with a
	 * new empty list on every attach.
	 */
	private ArrayList<ExpandableAdapter> expandableAdapters;
	private BaseAdapter productFeaturesAdapter;
	private LinkSectionAdapter linkSectionAdapter;
	private BaseAdapter headerSectionAdapter;
	private BaseAdapter productSectionSeparatorAdapter;
	private BaseAdapter footerSectionAdapter;
	private ViewPaymentListingBinding binding;
	private View rootView;
	private CompositeAdapter rootAdapter;
	private AlneRenRecylerView listView;
	private PurchaseSectionViewModel purchaseSectionViewModel;
	/**
	 * Each view type id starts at -1; the constructor may override five of them from XML, while
	 * paymentPassViewType and benefitsViewType are set only by setViewTypes.
	 */
	private int paymentPassViewType;
	private int benefitsViewType;
	private int attributesViewType;
	private int linkSectionViewType;
	private int sectionSeparatorViewType;
	private int footerViewType;
	private int headerViewType;
	private ProgressLoader progressable;
	// Position in the root adapter at which the pass benefits header is inserted
	private final int benefitsOffset;
	public PaymentEntityType entityType;
	/**
	 * The three pass types sent with every request; loadPassesIfNeeded wraps this list into
	 * passTypesInput.
	 */
	private final ArrayList<PaymentPassType> signupData;
	private Input<List<PaymentPassType>> passTypesInput;
	private RestService restService;
	public Handler handler;
	/**
	 * Starts as an empty HashMap; the setter stores the caller's map reference, and that same map
	 * goes to every analytics call.
	 */
	private Map<String, String> analyticsContextParams;

	public final void setEntityId(String value) {
		this.entityId = value;
	}

	public final void setEntityType(PaymentEntityType value) {
		this.entityType = value;
	}

	public final PaymentEntityType getEntityType() {
		return this.entityType;
	}

	public final Handler getPaymentHandler() {
		return this.handler;
	}

	public final void setHandler(Handler value) {
		this.handler = value;
	}

	public final Map<String, String> getAnalyticsContextParams() {
		return this.analyticsContextParams;
	}

	public final void setAnalyticsContextParams(Map<String, String> params) {
		this.analyticsContextParams = params;
	}

	/**
	 * Inflates the layout, binds it for data binding and adds it as a child before reading the
	 * styled attributes, which take the current -1 values as fallbacks.
	 */
	public PaymentListingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.paymentPassViewType = -1;
		this.benefitsViewType = -1;
		this.attributesViewType = -1;
		this.linkSectionViewType = -1;
		this.sectionSeparatorViewType = -1;
		this.footerViewType = -1;
		this.headerViewType = -1;
		this.benefitsOffset = 4;
		this.signupData = CollectionsKt.arrayListOf(new PaymentPassType[]{PaymentPassType.ONE_TIME, PaymentPassType.SUBSCRIPTION, PaymentPassType.SUBSCRIPTION_PRODUCT});
		this.passTypesInput = Input.Companion.optional(CollectionsKt.emptyList());
		// attachToRoot is false so the inflated root itself is returned, bound and then added by
		// hand with addView.
		View view = LayoutInflater.from(this.getContext()).inflate(R.layout.view_payment_listing, (ViewGroup) this, false);
		this.rootView = view;
		this.binding = (ViewPaymentListingBinding) DataBindingUtil.bind(this.rootView);
		this.analyticsContextParams = new HashMap<>();
		this.addView(this.rootView);
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PaymentListingView);
		// getResourceId returns the fallback when the attribute is absent, so unset XML attributes
		// keep -1.
		this.attributesViewType = attributes.getResourceId(R.styleable.PaymentListingView_attributesViewType, this.attributesViewType);
		this.linkSectionViewType = attributes.getResourceId(R.styleable.PaymentListingView_linkSectionViewType, this.linkSectionViewType);
		this.sectionSeparatorViewType = attributes.getResourceId(R.styleable.PaymentListingView_sectionSeparatorViewType, this.sectionSeparatorViewType);
		this.footerViewType = attributes.getResourceId(R.styleable.PaymentListingView_footerViewType, this.footerViewType);
		this.headerViewType = attributes.getResourceId(R.styleable.PaymentListingView_headerViewType, this.headerViewType);
		attributes.recycle();
	}

	public PaymentListingView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public void setRestService(RestService service) {
		this.restService = service;
	}

	/**
	 * Overrides all seven view types, including any read from XML; only values set before
	 * onAttachedToWindow reach the adapters, because setupAdapters reads them there.
	 */
	public final void setViewTypes(int paymentPassViewType, int benefitsViewType, int attributesViewType, int linkSectionViewType, int sectionSeparatorViewType, int footerViewType, int headerViewType) {
		this.paymentPassViewType = paymentPassViewType;
		this.benefitsViewType = benefitsViewType;
		this.attributesViewType = attributesViewType;
		this.linkSectionViewType = linkSectionViewType;
		this.sectionSeparatorViewType = sectionSeparatorViewType;
		this.footerViewType = footerViewType;
		this.headerViewType = headerViewType;
	}

	/**
	 * Link clicks are only tracked, with the latest response and the context params.
	 */
	private final void setupLinkSection() {
		this.linkSectionAdapter.setListener(new LinkSectionAdapter.Listener() {

			@Override
			public void onFirstLinkClicked() {
				PaymentAnalytics.trackFirstLinkClick(PaymentListingView.this.productListingResponse, PaymentListingView.this.getAnalyticsContextParams());
			}

			@Override
			public void onSecondLinkClicked() {
				PaymentAnalytics.trackSecondLinkClick(PaymentListingView.this.productListingResponse, PaymentListingView.this.getAnalyticsContextParams());
			}
		});
	}

	/**
	 * A pass selection updates the purchase section with that pass's title, amount and
	 * description, then tracks the adapter's selected pass.
	 */
	private final void setupPaymentPasses() {
		this.paymentPassesAdapter.setListener(new PaymentPassesAdapter.Listener() {

			@Override
			public void onPassSelected(String title, PassAmount amount, String description) {
				PaymentListingView.this.purchaseSectionViewModel.updateSelection(title, amount, description);
				PaymentAnalytics.trackPassSelected(PaymentListingView.this.productListingResponse, PaymentListingView.this.paymentPassesAdapter.getSelectedPass(), PaymentListingView.this.getAnalyticsContextParams());
			}
		});
	}

	/**
	 * Creates a fresh view model on each attach and makes the order button call handleOrderClick.
	 */
	private final void setupPurchaseSection() {
		this.purchaseSectionViewModel = new PurchaseSectionViewModel();
		((Button) this.rootView.findViewById(R.id.order_button)).setOnClickListener(v -> handleOrderClick());
		this.purchaseSectionViewModel.setListener(new PurchaseSectionViewModel.Listener() {

			@Override
			public void onUpdated() {
				PaymentListingView.this.purchaseSectionViewModel.refresh();
			}
		});
	}

	/**
	 * Does nothing when no pass is selected. Otherwise it builds ProductDetails from the title,
	 * the subtitle and the mapped amount, and a product id from the pass id and type. It hands
	 * both to the Handler, then tracks the click.
	 */
	private void handleOrderClick() {
		PaymentPass selectedPass = this.paymentPassesAdapter.getSelectedPass();
		if (selectedPass != null) {
			ProductAmount amount = ProductMapper.toProductAmount(selectedPass.getAmount());
			String name = selectedPass.getTitle();
			String description = selectedPass.getSubTitle();
			ProductDetails product = new ProductDetails(name, description, amount);
			String productId = ProductMapper.buildProductId(selectedPass.getPassId(), selectedPass.getPassType());
			this.getPaymentHandler().onProductSelected(product, productId);
			PaymentAnalytics.trackOrderClick(this.productListingResponse, this.paymentPassesAdapter.getSelectedPass(), this.getEntityId(), this.getEntityType(), this.analyticsContextParams);
		}
	}

	/**
	 * Binds both the view model's UI state and the view model itself into the layout; each step is
	 * skipped when there is no binding.
	 */
	private final void bindViewModel() {
		ViewDataBinding dataBinding = this.binding;
		if (dataBinding != null) {
			dataBinding.setVariable(BR.purchaseState, this.purchaseSectionViewModel.getUiState());
		}

		dataBinding = this.binding;
		if (dataBinding != null) {
			dataBinding.setVariable(BR.viewModel, this.purchaseSectionViewModel);
		}
	}

	/**
	 * Rebuilds the list and adapters and sends a new request on every attach. The list view gets
	 * the empty root adapter first, and the sections are filled in afterwards. The purchase view
	 * model is created after the request is enqueued, so handling a response that uses it relies
	 * on the callback running after this method returns.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		this.rootAdapter = new CompositeAdapter();
		View view = this.rootView.findViewById(R.id.listView);
		this.listView = (AlneRenRecylerView) view;
		this.setupListView();
		this.setupAdapters();
		this.loadPassesIfNeeded();
		this.setupPaymentPasses();
		this.setupLinkSection();
		this.setupPurchaseSection();
		this.bindViewModel();
	}

	/**
	 * The view holder factory, root adapter and linear layout manager are set once per attach on
	 * the list inflated from the layout.
	 */
	private final void setupListView() {
		this.listView.setViewHolderFactory((ViewHolderFactory) PaymentViewHolders.Companion.create());
		this.listView.setAdapter((RecyclerView.Adapter) this.rootAdapter);
		this.listView.setLayoutManager((RecyclerView.LayoutManager) new FCLinearLayoutManager(this.getContext()));
	}

	/**
	 * The order of the add calls sets the display order, indices 0 to 5. The benefit sections
	 * inserted later at benefitsOffset (4) land after the features section and before the link
	 * section.
	 */
	private final void setupAdapters() {
		this.paymentPassesAdapter = new PaymentPassesAdapter(this.paymentPassViewType, this.benefitsViewType);
		this.expandableAdapters = new ArrayList<>();
		this.productFeaturesAdapter = (BaseAdapter) new StaticViewAdapter(this.attributesViewType);
		Context context = this.getContext();
		this.linkSectionAdapter = new LinkSectionAdapter(context, this.linkSectionViewType);
		this.headerSectionAdapter = (BaseAdapter) new StaticViewAdapter(this.headerViewType);
		this.productSectionSeparatorAdapter = (BaseAdapter) new SeparatorAdapter(this.sectionSeparatorViewType, 16);
		this.footerSectionAdapter = (BaseAdapter) new StaticViewAdapter(this.footerViewType);
		this.rootAdapter.add(this.headerSectionAdapter);
		this.rootAdapter.add((BaseAdapter) this.paymentPassesAdapter);
		this.rootAdapter.add(this.productSectionSeparatorAdapter);
		this.rootAdapter.add(this.productFeaturesAdapter);
		this.rootAdapter.add((BaseAdapter) this.linkSectionAdapter);
		this.rootAdapter.add(this.footerSectionAdapter);
	}

	public final String getEntityId() {
		return this.entityId;
	}

	/**
	 * Returns early on null data. Otherwise it hands a copy of the passes to the adapter and then
	 * reads the adapter's selected pass, so both analytics and the purchase section see the
	 * selection the adapter holds after setPasses.
	 */
	private final void handleResponse(final Response<GetPaymentPassesQuery.Data> response) {
		GetPaymentPassesQuery.Data data = response.getData();
		if (data == null) {
			return;
		}
		ArrayList<GetPaymentPassesQuery.Pass> passes = new ArrayList<>();
		passes.addAll(data.getPaymentPasses().getPasses());
		this.paymentPassesAdapter.setPasses(passes);
		PaymentAnalytics.trackPassesLoaded(data, this.paymentPassesAdapter.getSelectedPass(), this.analyticsContextParams);
		PaymentPass selectedPass = this.paymentPassesAdapter.getSelectedPass();
		if (selectedPass != null) {
			// Seeds the purchase section with the pass description; handleOrderClick uses the
			// subtitle instead.
			this.purchaseSectionViewModel.updateSelection(selectedPass.getTitle(), selectedPass.getAmount(), selectedPass.getDescription());
		}
	}

	/**
	 * Pairs a clickable header with a benefits list in one expandable section; componentNumber is
	 * the section's zero-based index, passed to the header with the title.
	 */
	private final ExpandableAdapter createPassBenefitsSection(PassBenefits passBenefits, int componentNumber) {
		final ExpandableAdapter expandableAdapter = new ExpandableAdapter();
		BenefitsHeaderAdapter headerSectionAdapter = new BenefitsHeaderAdapter(R.layout.view_pass_benefits_parent);
		BenefitsListAdapter textBenefitsAdapter = new BenefitsListAdapter(R.layout.view_pass_benefits_child);
		headerSectionAdapter.setListener(new BenefitsHeaderAdapter.Listener() {
			@Override
			public void onHeaderClicked() {
				PaymentAnalytics.trackBenefitsClick(PaymentListingView.this.productListingResponse, PaymentListingView.this.paymentPassesAdapter.getSelectedPass(), PaymentListingView.this.getAnalyticsContextParams());
			}
		});
		expandableAdapter.setHeader((ExpandableAdapter.Header) headerSectionAdapter);
		expandableAdapter.setChild((BaseAdapter) textBenefitsAdapter);
		headerSectionAdapter.setTitle(passBenefits.getTitle(), componentNumber);
		textBenefitsAdapter.setBenefits(passBenefits.getBenefits());
		return expandableAdapter;
	}

	private final void addHeaderSection() {
		StaticViewAdapter headerSectionAdapter = new StaticViewAdapter(R.layout.view_pass_benefits_header);
		// Inserting at benefitsOffset pushes the link section and footer further down.
		this.rootAdapter.addAt((BaseAdapter) headerSectionAdapter, this.benefitsOffset);
	}

	private final void addFooterSection(int componentNumber) {
		StaticViewAdapter footerSectionAdapter = new StaticViewAdapter(R.layout.view_pass_benefits_footer);
		// Placed after the header and all sections. With 3 benefit sections: header at 4, sections
		// at 5 to 7, footer at 4 + 3 + 1 = 8.
		this.rootAdapter.addAt((BaseAdapter) footerSectionAdapter, this.benefitsOffset + componentNumber + 1);
	}

	/**
	 * Must run after setupAdapters in the same attach, since it inserts into rootAdapter and
	 * appends to expandableAdapters.
	 */
	private final void addPassBenefits(final List<GetPaymentPassesQuery.Pass> passes) {
		this.addHeaderSection();
		ExpandableAdapterGroup groupAdapter = new ExpandableAdapterGroup();
		ArrayList<PassBenefits> passesBenefits = PassBenefitsMapper.map(passes);
		// The loop count comes from the mapped benefits, which need not equal the number of
		// passes.
		int size = passesBenefits.size();

		for (int i = 0; i < size; ++i) {
			ExpandableAdapter section = this.createPassBenefitsSection(passesBenefits.get(i), i);
			// Section i goes to benefitsOffset + i + 1, directly below the header at
			// benefitsOffset.
			this.rootAdapter.addAt((BaseAdapter) section, this.benefitsOffset + i + 1);
			this.expandableAdapters.add(section);
			groupAdapter.add(section);
		}

		this.addFooterSection(passesBenefits.size());
	}

	private final RestService getRestService() {
		return this.restService;
	}

	/**
	 * Both callbacks switch to the UI thread through the Activity before touching views, the
	 * loader or the Handler.
	 */
	private final ApolloCall.Callback<GetPaymentPassesQuery.Data> createPassesCallback() {
		return new ApolloCall.Callback<GetPaymentPassesQuery.Data>() {

			@Override
			public void onFailure(ApolloException e) {
				// Only the handler is told and the loader hidden, both on the UI thread.
				e.getMessage();
				Activity activity = PaymentListingView.this.getActivity();
				if (activity != null) {
					activity.runOnUiThread(() -> {
						PaymentListingView.this.getPaymentHandler().onFailure();
						PaymentListingView.this.progressable.hide();
					});
				}
			}

			@Override
			public void onResponse(Response<GetPaymentPassesQuery.Data> response) {
				// Hides the loader first, so it goes away whatever the result. A null result or an
				// empty pass list is reported as a failure.
				Activity activity = PaymentListingView.this.getActivity();
				if (activity != null) {
					activity.runOnUiThread(() -> {
						PaymentListingView.this.progressable.hide();
						GetPaymentPassesQuery.Data data = response.getData();
						if (data != null && !data.getPaymentPasses().getPasses().isEmpty()) {
							// Stored before handleResponse so that any analytics fired while the
							// passes and benefits are being set up see this response.
							PaymentListingView.this.productListingResponse = data;
							PaymentListingView.this.handleResponse(response);
							PaymentListingView.this.addPassBenefits(data.getPaymentPasses().getPasses());
						} else {
							PaymentListingView.this.getPaymentHandler().onFailure();
						}
					});
				}
			}
		};
	}

	/**
	 * Checks only connectivity and always replaces passTypesInput with the wrapped signupData.
	 * When offline, it calls Handler.onFailure at once and shows no loader. The rest service,
	 * entity id, entity type and handler must already be set, because this runs from
	 * onAttachedToWindow.
	 */
	private final void loadPassesIfNeeded() {
		boolean execute = AppUtils.isConnected(this.getActivity());
		this.passTypesInput = Input.Companion.fromNullable(this.signupData);
		if (execute) {
			RestService service = this.getRestService();
			String entityId = this.getEntityId();
			PaymentEntityType entityType = this.getEntityType();
			PaymentSources source = PaymentSources.D11;
			Input<List<PaymentPassType>> passTypes = this.passTypesInput;
			PaymentPassesRequest request = new PaymentPassesRequest(entityId, entityType, source, passTypes);
			// The loader is created before enqueue and is hidden in both callbacks.
			this.progressable = new ProgressLoader(this.getContext());
			this.progressable.show();
			service.enqueue(request, this.createPassesCallback());
		} else {
			this.getPaymentHandler().onFailure();
		}
	}

	/**
	 * Host callbacks. onProductSelected is called when the order button is clicked with a pass
	 * selected. onFailure is called when there is no connection, the request fails, or the
	 * response has no data or no passes.
	 */
	public interface Handler {
		void onProductSelected(ProductDetails productDetails, String productId);

		void onFailure();
	}
}
