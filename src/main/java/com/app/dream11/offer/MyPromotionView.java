/*
 * Custom RelativeLayout that shows a looping carousel of promotions, with optional auto-scroll, a
 * tab-strip page indicator, a shimmer placeholder and an error frame. initialize inflates the
 * layout, binds the views, attaches the PromotionPresenter and shows the shimmer. The
 * OfferFlowListener callbacks then drive the view: setupView builds the adapter, onOffer binds
 * data or hides the view, onError shows a mapped error, and onFlowState opens external URLs or
 * forwards to the FlowListener. Each outcome is reported to an optional PromotionFetchListener as
 * two booleans. Arguments can be set directly or pushed from an Observable, whose subscription is
 * held in a CompositeDisposable.
 */
package com.app.dream11.offer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.dream11.R;

import com.app.dream11.core.ui.D11ErrorFrameLayout;
import com.app.dream11.model.FlowState;
import com.app.dream11.ui.LoopingViewPager;
import com.app.dream11.utils.FlowStates;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.Collection;
import java.util.LinkedHashMap;

import o.ErrorMapper;
import o.ErrorResponse;
import o.NullChecks;
import o.PresenterProvider;
import o.PromotionAdapter;
import o.PromotionArguments;
import o.PromotionClickListener;
import o.OfferFlowListener;
import o.PromotionFetchDefaults;
import o.PromotionPresenter;

import common.FlowListener;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public final class MyPromotionView extends RelativeLayout implements
		OfferFlowListener, LoopingViewPager.Callback {


	private PromotionAdapter pagerAdapter;
	private ErrorMapper errorMapper;
	private FlowListener flowStateListener;
	/**
	 * True only when initialize got a positive interval; it controls auto-scroll and whether the
	 * indicator starts visible.
	 */
	private boolean autoScrollEnabled;
	private long autoScrollInterval;

	public final void setForceStopShimmer(boolean z) {
		this.forceStopShimmer = z;
	}

	/**
	 * When true, setShimmerVisible hides the shimmer whatever it is asked.
	 */
	private boolean forceStopShimmer;

	/**
	 * Returns the bound pager; before setup binds the views, the field is null and the NullChecks
	 * uninitialized-property path is taken instead.
	 */
	public final LoopingViewPager getOffersViewPager() {
		LoopingViewPager loopingViewPager = this.offersViewPager;
		if (loopingViewPager != null) {
			return loopingViewPager;
		}
		NullChecks.throwUninitializedPropertyAccessException("offersViewPager");
		return null;
	}

	public final void setOffersViewPager(LoopingViewPager loopingViewPager) {
		NullChecks.checkNotNullParameter(loopingViewPager, "<set-?>");
		this.offersViewPager = loopingViewPager;
	}

	public final void setPageIndicator(TabLayout tabLayout) {
		NullChecks.checkNotNullParameter(tabLayout, "<set-?>");
		this.pageIndicator = tabLayout;
	}

	public final TabLayout getPageIndicator() {
		TabLayout tabLayout = this.pageIndicator;
		if (tabLayout != null) {
			return tabLayout;
		}
		NullChecks.throwUninitializedPropertyAccessException("pageIndicator");
		return null;
	}

	public final void setShimmerFrameLayout(
			ShimmerFrameLayout shimmerFrameLayout) {
		NullChecks.checkNotNullParameter(shimmerFrameLayout, "<set-?>");
		this.shimmerFrameLayout = shimmerFrameLayout;
	}

	public final ShimmerFrameLayout getShimmerFrameLayout() {
		ShimmerFrameLayout shimmerFrameLayout = this.shimmerFrameLayout;
		if (shimmerFrameLayout != null) {
			return shimmerFrameLayout;
		}
		NullChecks.throwUninitializedPropertyAccessException("shimmerFrameLayout");
		return null;
	}

	public final D11ErrorFrameLayout getD11ErrorFrameLayout() {
		D11ErrorFrameLayout d11ErrorFrameLayout = this.d11ErrorFrameLayout;
		if (d11ErrorFrameLayout != null) {
			return d11ErrorFrameLayout;
		}
		NullChecks.throwUninitializedPropertyAccessException("d11ErrorFrameLayout");
		return null;
	}

	public final void setD11ErrorFrameLayout(
			D11ErrorFrameLayout d11ErrorFrameLayout) {
		NullChecks.checkNotNullParameter(d11ErrorFrameLayout, "<set-?>");
		this.d11ErrorFrameLayout = d11ErrorFrameLayout;
	}

	public MyPromotionView(Context context) {
		super(context);
		NullChecks.checkNotNullParameter(context, "context");
		new LinkedHashMap();
	}

	public MyPromotionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		NullChecks.checkNotNullParameter(context, "context");
		NullChecks.checkNotNullParameter(attrs, "attrs");
		new LinkedHashMap();
	}

	public MyPromotionView(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
		NullChecks.checkNotNullParameter(context, "context");
		NullChecks.checkNotNullParameter(attrs, "attrs");
		new LinkedHashMap();
	}

	/**
	 * Filled by ButterKnife.bind in setup, from the layout inflated just before it.
	 */
	@BindView(R.id.offers_view_pager)
	public LoopingViewPager offersViewPager;
	@BindView(R.id.page_indicator)
	public TabLayout pageIndicator;
	@BindView(R.id.shimmer_frame_layout)
	public ShimmerFrameLayout shimmerFrameLayout;
	@BindView(R.id.d11_error_frame_layout)
	public D11ErrorFrameLayout d11ErrorFrameLayout;
	private PromotionPresenter presenter = PresenterProvider.getInstance()
			.createPresenter();
	/**
	 * Holds at most the one outside-arguments subscription, because subscribe and refresh both
	 * clear it first.
	 */
	private CompositeDisposable compositeDisposable = new CompositeDisposable();
	private PromotionFetchListener promotionListener;

	/**
	 * Must run before any view getter is used, since it inflates and binds the views; the flow
	 * listener is stored only after setup has finished.
	 */
	public final void initialize(FlowListener flowStateListener,
								 View rootViewForSnackbar, long autoScrollInterval) {
		NullChecks.checkNotNullParameter(flowStateListener,
				"iFlowStateListener");
		NullChecks.checkNotNullParameter(rootViewForSnackbar, "errorView");
		setup(rootViewForSnackbar, autoScrollInterval);
		this.flowStateListener = flowStateListener;
	}

	private final void setup(View rootViewForSnackbar,
			long autoScrollInterval) {
		// Inflating with attachToRoot true adds the layout's children to this view, and
		// ButterKnife then binds them by id; reversing the order would leave the fields null.
		LayoutInflater.from(getContext())
				.inflate(2131558951, (ViewGroup) this, true);
		this.autoScrollInterval = autoScrollInterval;
		// Example: an interval of 0 or less disables auto-scroll and hides the indicator, while
		// 3000 enables both.
		autoScrollEnabled = autoScrollInterval > 0;
		ButterKnife.bind((View) this);
		this.errorMapper = new ErrorMapper();
		getD11ErrorFrameLayout().setVisibility(View.VISIBLE);
		getD11ErrorFrameLayout().setRootViewForSnackbar(rootViewForSnackbar);
		getPageIndicator().setVisibility(
				!autoScrollEnabled ? View.GONE : View.VISIBLE);
		PromotionPresenter cache = this.presenter;
		if (cache != null) {
			cache.attach(this);
		}
		// The shimmer shows while data is awaited, unless forceStopShimmer was set beforehand.
		setShimmerVisible(true);
	}

	public final void setPromotionArguments(
			PromotionArguments promotionArguments) {
		NullChecks.checkNotNullParameter(promotionArguments,
				"promotionArguments");
		PromotionPresenter cache = this.presenter;
		if (cache != null) {
			cache.setPromotionArguments(promotionArguments);
		}
	}

	@Override
	public void onError(Throwable throwable) {
		NullChecks.checkNotNullParameter(throwable, "throwable");
		setShimmerVisible(false);
		ErrorMapper view = this.errorMapper;
		// errorMapper is null only before setup, and in that case a null response is handed to the
		// error frame.
		ErrorResponse contracts = view != null ? view.map(throwable) : null;
		getD11ErrorFrameLayout().setErrorResponse(contracts);
		PromotionFetchListener of = this.promotionListener;
		if (of != null) {
			// Reported as (true, false), unlike the empty result (true, true) and success, which
			// passes false first.
			of.onPromotionFetchComplete(true, false);
		}
	}

	public final void subscribe(
			Observable<Pair<Boolean, PromotionArguments>> listener) {
		NullChecks.checkNotNullParameter(listener, "listener");
		CompositeDisposable reader = this.compositeDisposable;
		// Clearing first means a new Observable replaces the previous subscription instead of
		// being added to it.
		reader.clear();
		final MyPromotionView android = this;
		reader.add(listener.subscribe((Consumer<Pair<Boolean, PromotionArguments>>) pair -> {
			handlePairFromOutside(android, pair);
		}));
	}

	private static final void handlePairFromOutside(MyPromotionView this$0,
			Pair pair) {
		NullChecks.checkNotNullParameter(this$0, "this$0");
		// Both elements must be non-null; second is cast to PromotionArguments and given to the
		// presenter through setPromotionArguments.
		NullChecks.checkNotNullExpressionValue(pair.first, "it.first");
		Object second = pair.second;
		NullChecks.checkNotNullExpressionValue(second, "it.second");
		this$0.setPromotionArguments((PromotionArguments) second);
	}

	/**
	 * Accepts null, which clears the listener; setPromotionListner rejects null.
	 */
	public final void setListener(PromotionFetchListener of) {
		this.promotionListener = of;
	}

	public final void setPromotionListner(PromotionFetchListener listener) {
		NullChecks.checkNotNullParameter(listener, "listener");
		this.promotionListener = listener;
	}

	@Override
	public void setupView() {
		// setupView must run before onOffer, because onOffer throws if pagerAdapter is still
		// null.
		getOffersViewPager().setAutoScroll(this.autoScrollEnabled);
		if (this.autoScrollEnabled) {
			getOffersViewPager()
					.setAutoScrollTimeInterval(this.autoScrollInterval);
		}
		// A new adapter is built on every call, so offers bound earlier are dropped.
		this.pagerAdapter = new PromotionAdapter();
		getOffersViewPager().setAdapter((PagerAdapter) this.pagerAdapter);
		getOffersViewPager().setCallback((LoopingViewPager.Callback) this);
	}

	@Override
	public void onOffer(OfferVm offerVm) {
		Collection collection = (Collection) (offerVm != null
				? offerVm.getResponse()
				: null);
		int i = 0;
		// A null offerVm, a null response and an empty collection all count as empty: the listener
		// gets (true, true) and the view is hidden.
		if (collection == null || collection.isEmpty()) {
			PromotionFetchListener of = this.promotionListener;
			if (of != null) {
				of.onPromotionFetchComplete(true, true);
			}
			hide();
			return;
		}
		setVisibility(View.VISIBLE);
		setShimmerVisible(false);
		PromotionAdapter toString = this.pagerAdapter;
		NullChecks.checkNotNull(toString);
		toString.bind(offerVm);
		getPageIndicator().setVisibility(View.VISIBLE);
		PromotionFetchListener of2 = this.promotionListener;
		if (of2 != null) {
			// Through the $default helper with mask 2, only false is passed explicitly and the
			// second argument takes its default.
			PromotionFetchDefaults.onPromotionFetchComplete$default(of2, false, false, 2,
					null);
		}
		// Tabs are removed and re-added so their count equals getRealCount() at this point;
		// selectTab ignores positions that have no tab.
		getPageIndicator().removeAllTabs();
		int i2 = getOffersViewPager().getRealCount();
		while (i < i2) {
			getPageIndicator().addTab(getPageIndicator().newTab());
			i++;
		}
		getOffersViewPager().refresh();
		getD11ErrorFrameLayout().showContent();
	}

	@Override
	public void onFlowState(FlowState flowState) {
		NullChecks.checkNotNullParameter(flowState, "flowState");
		// External deep links open directly with an ACTION_VIEW intent and are not forwarded; the
		// url extra is made a string with String.valueOf before parsing.
		if (flowState.getFlowState() == FlowStates.DEEPLINK_OUTSIDE_APP
				&& flowState.containsKey("url") && flowState.getString(
				"url") != null) {
			Object extra = flowState.getExtra("url");
			getContext().startActivity(new Intent("android.intent.action.VIEW",
					Uri.parse(String.valueOf(extra))));
			return;
		}
		// Every other flow state goes to the FlowListener, if initialize has stored one.
		FlowListener info = this.flowStateListener;
		if (info != null) {
			info.performFlowOperation(flowState);
		}
	}

	public final void refresh() {
		// Drops the outside-arguments subscription, so a later subscribe call is needed to receive
		// pushed arguments again.
		this.compositeDisposable.clear();
		PromotionPresenter cache = this.presenter;
		if (cache != null) {
			cache.refresh();
		}
	}

	public void hide() {
		setVisibility(View.GONE);
		setShimmerVisible(false);
	}

	@Override
	public void selectTab(int i) {
		// getTabAt returns null for an index out of range, so unknown positions are ignored.
		TabLayout.Tab tab = getPageIndicator().getTabAt(i);
		if (tab != null) {
			tab.select();
		}
	}

	public final void setShimmerVisible(boolean z) {
		ShimmerFrameLayout shimmerFrameLayout2;
		int i;
		// Example: z true with forceStopShimmer true still gives GONE.
		if (z && !this.forceStopShimmer) {
			shimmerFrameLayout2 = getShimmerFrameLayout();
			i = View.VISIBLE;
		} else {
			shimmerFrameLayout2 = getShimmerFrameLayout();
			i = View.GONE;
		}
		shimmerFrameLayout2.setVisibility(i);
	}

	public final void setPromotionCustomClickListener(
			PromotionClickListener listener) {
		NullChecks.checkNotNullParameter(listener, "listener");
		PromotionPresenter cache = this.presenter;
		if (cache != null) {
			cache.setCustomClickListener(listener);
		}
	}

	public final void setPromotionBannerSource(String str) {
		PromotionPresenter cache = this.presenter;
		if (cache != null) {
			// A null source is passed on to the presenter as an empty string.
			if (str == null) {
				str = "";
			}
			cache.setBannerSource(str);
		}
	}

	/**
	 * Static entry that lets code outside the class run the private pair handler.
	 */
	public static void handlePair(MyPromotionView view, Pair pair) {
		handlePairFromOutside(view, pair);
	}

	/**
	 * Called with (true, false) on error, with (true, true) on an empty result, and with false
	 * first on success.
	 */
	public interface PromotionFetchListener {
		void onPromotionFetchComplete(boolean z, boolean z2);
	}
}
