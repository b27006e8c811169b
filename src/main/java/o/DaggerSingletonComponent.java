/*
 * Builds a three-level provider graph: the component wires its own providers once in initialize, a
 * Delegate adds providers for one alphaBy input, and a Bound adds providers for one MqttConnect
 * and one WindowInsetsControllerCompat$Impl26. Calls run in this order: create, then
 * InstrumentAction for a Builder, Instrument with the input, values for a Delegate, Instrument for
 * a ListenerBuilder, both setters, InstrumentAction for a Bound, and finally Instrument for its
 * result. Inner levels read the outer levels' provider fields, so each initialize assigns
 * providers in dependency order, because a field read before its assignment is passed as null.
 */
package o;

import javax.inject.Provider;

/**
 * The private constructor is called only by Factory.create, so create is the way to obtain one;
 * InstrumentAction, from isEditable, starts the Builder chain.
 */
public final class DaggerSingletonComponent implements isEditable {
  /**
   * Aggregate of ten providers built in initialize; Bound's animation-controller chain reads it
   * through getReadyProvider.
   */
  private Provider<isReady> readyProvider;

  private Provider<inset> insetProvider;

  private Provider<consumeSystemWindowInsets> consumeSystemWindowInsetsProvider;

  private Provider<getInsetsIgnoringVisibility> insetsIgnoringVisibilityProvider;

  private Provider<toBounds> toBoundsProvider;

  private Provider<toBoundsCompat> toBoundsCompatProvider;

  private Provider<getSystemWindowInsetRight> systemWindowInsetRightProvider;

  private Provider<setOverriddenInsets> overriddenInsetsProvider;

  private Provider<WindowInsetsAnimationCompat$Impl30$ProxyCallback> proxyCallbackProvider;

  private Provider<createPlatformBounds> platformBoundsProvider;

  private Provider<WindowInsetsAnimationControlListenerCompat> controlListenerProvider;

  private Provider<ViewPropertyAnimatorListenerAdapter> animatorListenerAdapterProvider;

  private Provider<setDecorFitsSystemWindows> decorFitsSystemWindowsProvider;

  /**
   * Nine-input aggregate; Bound's zByProvider chain reads this field directly.
   */
  private Provider<getInsetsController> insetsControllerProvider;

  private Provider<getTappableElementInsets> tappableElementInsetsProvider;

  private Provider<copyRootViewBounds> rootViewBoundsProvider;

  private Provider<getTypeMask> typeMaskProvider;

  private Provider<consumeDisplayCutout> consumeDisplayCutoutProvider;

  private Provider<interpolateInsets> interpolateInsetsProvider;

  private Provider<dispatchOnStart> dispatchOnStartProvider;

  private Provider<hasInsets> hasInsetsProvider;

  private Provider<computeAnimationBounds> animationBoundsProvider;

  private Provider<getHigherBounds> higherBoundsProvider;

  private Provider<setInsets> setInsetsProvider;

  private Provider<setStableInsets> setStableInsetsProvider;

  private Provider<WindowInsetsAnimationCompat$Impl21$Impl21OnApplyWindowInsetsListener$1> applyListener1Provider;

  /**
   * Bound passes this to systemBarsBehaviorProvider along with its infoProvider and a local hide
   * provider.
   */
  private Provider<WindowInsetsControllerCompat$Impl20> controllerImpl20Provider;

  private Provider<getStableInsetTop> stableInsetTopProvider;

  /**
   * Bound builds resourceNameProvider from this provider alone.
   */
  private Provider<getTraversalBefore> traversalBeforeProvider;

  /**
   * Eleven-input aggregate; Bound reads it through getDispatchOnEndProvider.
   */
  private Provider<dispatchOnEnd> dispatchOnEndProvider;

  private Provider<getMandatorySystemGestureInsets> mandatoryGesturesProvider;

  private Provider<WindowInsetsAnimationCompat$Impl> animationImplProvider;

  private Provider<isRound> roundProvider;

  private Provider<WindowInsetsAnimationCompat$Impl21$Impl21OnApplyWindowInsetsListener$2> applyListener2Provider;

  private Provider<WindowInsetsCompat$Builder> builderProvider;

  private Provider<WindowInsetsCompat$Api21ReflectionHolder> reflectionHolderProvider;

  private Provider<getShownStateInsets> shownStateProvider;

  /**
   * Eleven-input aggregate; Bound's animation-controller chain reads this field directly, next to
   * readyProvider.
   */
  private Provider<getStableInsets> stableInsetsProvider;

  private Provider<setInsetsIgnoringVisibility> setInsetsIgnoringVisibilityProvider;

  private Provider<WindowInsetsAnimationCompat$BoundsCompat> boundsCompatProvider;

  private Provider<isFinished> finishedProvider;

  /**
   * Bound reads readyProvider through this accessor, so readyProvider must already be set when any
   * Bound is built; the constructor ensures this.
   */
  static Provider getReadyProvider(DaggerSingletonComponent isLongclickable) {
    return isLongclickable.readyProvider;
  }

  /**
   * Same pattern as getReadyProvider: Bound's zByProvider chain reads dispatchOnEndProvider
   * through here, and initialize has assigned it in the constructor before any Builder can exist.
   */
  static Provider getDispatchOnEndProvider(DaggerSingletonComponent isLongclickable) {
    return isLongclickable.dispatchOnEndProvider;
  }

  /**
   * Runs initialize before returning, so every component-level field is set by the time create
   * hands the component out and before InstrumentAction can be called.
   */
  private DaggerSingletonComponent() {
    initialize();
  }

  /**
   * Each call builds a new component with its own provider graph, so two components never share
   * providers or anything those providers hold.
   */
  public static isEditable create() {
    // Goes through Factory.create, which is where the private constructor is invoked.
    return Factory.create();
  }

  // Wires the component-wide provider graph.
  private void initialize() {
    // The inner assignment runs first. builderProvider is set to the wrapped
    // setMandatorySystemGestureInsets provider, and that same provider becomes the argument of
    // getSystemWindowInsets.valueOf, whose wrapped result becomes tappableElementInsetsProvider.
    this.tappableElementInsetsProvider = onItemRangeRemoved.InstrumentAction(getSystemWindowInsets.valueOf(
      this.builderProvider = onItemRangeRemoved.InstrumentAction(setMandatorySystemGestureInsets.values())));
    // This assignment and the next seven use factories called with no arguments, so their order
    // among themselves does not matter; they only have to precede stableInsetsProvider.
    this.roundProvider = onItemRangeRemoved.InstrumentAction(replaceSystemWindowInsets.valueOf());
    this.setStableInsetsProvider = onItemRangeRemoved.InstrumentAction(toWindowInsets.Instrument());
    this.reflectionHolderProvider = onItemRangeRemoved.InstrumentAction(setRootViewData.valueOf());
    this.overriddenInsetsProvider = onItemRangeRemoved.InstrumentAction(setRootWindowInsets.Instrument());
    this.setInsetsProvider = onItemRangeRemoved.InstrumentAction(setDisplayCutout.Instrument());
    this.setInsetsIgnoringVisibilityProvider = onItemRangeRemoved.InstrumentAction(setTappableElementInsets.InstrumentAction());
    this.shownStateProvider = onItemRangeRemoved.InstrumentAction(setInsetsAndAlpha.values());
    this.hasInsetsProvider = onItemRangeRemoved.InstrumentAction(hasStableInsets.Instrument());
    // Kept local because only the stableInsetsProvider aggregate below uses it.
    Provider systemWindowInsetLeftProvider = onItemRangeRemoved.InstrumentAction(getSystemWindowInsetLeft.valueOf());
    // Takes ten providers assigned above plus the local one. shownStateProvider is also passed to
    // readyProvider, so it must stay ahead of both aggregates.
    this.stableInsetsProvider = onItemRangeRemoved.InstrumentAction(getSystemWindowInsetTop.valueOf(this.tappableElementInsetsProvider, this.builderProvider,
      this.roundProvider, this.setStableInsetsProvider, this.reflectionHolderProvider, this.overriddenInsetsProvider, this.setInsetsProvider,
      this.setInsetsIgnoringVisibilityProvider, this.shownStateProvider, this.hasInsetsProvider, systemWindowInsetLeftProvider));
    // This provider and the seven after it take no arguments and feed readyProvider, together with
    // shownStateProvider from the first group.
    this.finishedProvider = onItemRangeRemoved.InstrumentAction(WindowInsetsAnimationControllerCompat$Impl30.InstrumentAction());
    this.mandatoryGesturesProvider = onItemRangeRemoved.InstrumentAction(getStableInsetBottom.values());
    this.consumeDisplayCutoutProvider = onItemRangeRemoved.InstrumentAction(consumeStableInsets.Instrument());
    this.insetsIgnoringVisibilityProvider = onItemRangeRemoved.InstrumentAction(getDisplayCutout.InstrumentAction());
    this.consumeSystemWindowInsetsProvider = onItemRangeRemoved.InstrumentAction(getStableInsetRight.InstrumentAction());
    this.rootViewBoundsProvider = onItemRangeRemoved.InstrumentAction(getInsets.valueOf());
    this.stableInsetTopProvider = onItemRangeRemoved.InstrumentAction(getStableInsetLeft.values());
    this.systemWindowInsetRightProvider = onItemRangeRemoved.InstrumentAction(getSystemGestureInsets.values());
    // Kept local because only readyProvider uses it.
    Provider windowInsetsCompatProvider = onItemRangeRemoved.InstrumentAction(toWindowInsetsCompat.values());
    // Receives eight providers from the group above, plus shownStateProvider and the local
    // windowInsetsCompatProvider, ten in all. Moving any of those assignments below this statement
    // would pass null here, and Bound would then read a readyProvider built on that null.
    this.readyProvider = onItemRangeRemoved.InstrumentAction(WindowInsetsAnimationControllerCompat$Impl.Instrument(this.finishedProvider,
      this.mandatoryGesturesProvider, this.consumeDisplayCutoutProvider, this.insetsIgnoringVisibilityProvider, this.consumeSystemWindowInsetsProvider,
      this.rootViewBoundsProvider, this.stableInsetTopProvider, this.systemWindowInsetRightProvider, this.shownStateProvider, windowInsetsCompatProvider));
    // Starts the group that feeds dispatchOnEndProvider; none of these take arguments, so only
    // their place before that aggregate matters.
    this.animationBoundsProvider = onItemRangeRemoved.InstrumentAction(forwardToViewIfNeeded.values());
    this.proxyCallbackProvider = onItemRangeRemoved.InstrumentAction(getLowerBounds.InstrumentAction());
    this.dispatchOnStartProvider = onItemRangeRemoved.InstrumentAction(WindowInsetsAnimationCompat$Impl30.Instrument());
    this.applyListener1Provider = onItemRangeRemoved.InstrumentAction(WindowInsetsAnimationCompat$Impl21$Impl21OnApplyWindowInsetsListener$3.values());
    this.higherBoundsProvider = onItemRangeRemoved.InstrumentAction(getWindowInsetsAnimationCompat.InstrumentAction());
    this.applyListener2Provider = onItemRangeRemoved.InstrumentAction(WindowInsetsAnimationCompat$Impl21$Impl21OnApplyWindowInsetsListener.values());
    this.platformBoundsProvider = onItemRangeRemoved.InstrumentAction(onFinished.values());
    this.controlListenerProvider = onItemRangeRemoved.InstrumentAction(getCurrentAlpha.InstrumentAction());
    // This provider is passed to both dispatchOnEndProvider and insetsControllerProvider, so it
    // must stay above both.
    this.animatorListenerAdapterProvider = onItemRangeRemoved.InstrumentAction(WindowInsetsAnimationCompat.Instrument());
    this.interpolateInsetsProvider = onItemRangeRemoved.InstrumentAction(dispatchOnProgress.values());
    // Kept local because only dispatchOnEndProvider uses it.
    Provider animationImpl21Provider = onItemRangeRemoved.InstrumentAction(WindowInsetsAnimationCompat$Impl21.values());
    // Eleven arguments: the ten provider fields assigned since animationBoundsProvider, including
    // animatorListenerAdapterProvider, plus the local animationImpl21Provider.
    this.dispatchOnEndProvider = onItemRangeRemoved.InstrumentAction(buildAnimationMask.Instrument(this.animationBoundsProvider,
      this.proxyCallbackProvider, this.dispatchOnStartProvider, this.applyListener1Provider, this.higherBoundsProvider, this.applyListener2Provider,
      this.platformBoundsProvider, this.controlListenerProvider, this.animatorListenerAdapterProvider, this.interpolateInsetsProvider, animationImpl21Provider));
    // Starts the group for insetsControllerProvider; these seven assignments take no arguments.
    this.decorFitsSystemWindowsProvider = onItemRangeRemoved.InstrumentAction(WindowCompat$Impl30.InstrumentAction());
    this.toBoundsProvider = onItemRangeRemoved.InstrumentAction(WindowInsetsAnimationCompat$Callback$DispatchMode.InstrumentAction());
    this.boundsCompatProvider = onItemRangeRemoved.InstrumentAction(getInterpolatedFraction.InstrumentAction());
    this.insetProvider = onItemRangeRemoved.InstrumentAction(getLowerBound.valueOf());
    this.toBoundsCompatProvider = onItemRangeRemoved.InstrumentAction(getUpperBound.valueOf());
    this.typeMaskProvider = onItemRangeRemoved.InstrumentAction(setFraction.values());
    this.animationImplProvider = onItemRangeRemoved.InstrumentAction(WindowInsetsAnimationCompat$Callback.values());
    // Kept local because only insetsControllerProvider uses it.
    Provider dispatchModeProvider = onItemRangeRemoved.InstrumentAction(getDispatchMode.valueOf());
    // Nine arguments: the seven fields just above, the local dispatchModeProvider, and
    // animatorListenerAdapterProvider from the dispatchOnEnd group, which is why that provider is
    // assigned earlier in the method.
    this.insetsControllerProvider = onItemRangeRemoved.InstrumentAction(WindowCompat$Impl16.$values(this.decorFitsSystemWindowsProvider,
      this.toBoundsProvider, this.boundsCompatProvider, this.insetProvider, this.toBoundsCompatProvider, this.typeMaskProvider,
      this.animationImplProvider, dispatchModeProvider, this.animatorListenerAdapterProvider));
    // controllerImpl20Provider and traversalBeforeProvider are not used in this method; only Bound
    // reads them, together with stableInsetsProvider, readyProvider, dispatchOnEndProvider and
    // insetsControllerProvider.
    this.controllerImpl20Provider = onItemRangeRemoved.InstrumentAction(showForType.values());
    this.traversalBeforeProvider = onItemRangeRemoved.InstrumentAction(getWindowId.Instrument());
  }

  @Override
  public isClickable.values InstrumentAction() {
    return new Builder();
  }

  /**
   * Static nested class, so create needs no component instance; it is the only caller of the
   * private constructor in this file.
   */
  public static final class Factory {
    public static isEditable create() {
      return new DaggerSingletonComponent();
    }
  }

  /**
   * Collects the single alphaBy input for one Delegate.
   */
  final class Builder implements isClickable.values {
    /**
     * Stays null until Instrument or setInput is called; values passes it to
     * getListener.InstrumentAction together with alphaBy.class before a Delegate is built.
     */
    private alphaBy input;

    private Builder() {
    }

    @Override
    public isClickable.values Instrument(alphaBy alphaby) {
      // Interface entry point: forwards to setInput and returns the same Builder, so calls can be
      // chained.
      return setInput(alphaby);
    }

    /**
     * Calling this again replaces the earlier input; the last value wins.
     */
    public Builder setInput(alphaBy alphaby) {
      this.input = getListener.valueOf(alphaby);
      return this;
    }

    @Override
    public isClickable values() {
      // Each call builds a new Delegate from the current input, so two values calls on one Builder
      // give two Delegates with separate provider fields but the same input.
      getListener.InstrumentAction(
        this.input, alphaBy.class);
      return new Delegate(this.input);
    }
  }

  /**
   * Providers scoped to one alphaBy input. They sit on top of the shared component graph, and
   * every Bound built from this delegate reuses them.
   */
  final class Delegate implements isClickable {
    /**
     * Combined provider; Bound passes it into clickableSpanProvider and granularityProvider.
     */
    private Provider<WindowInsetsCompat$Impl30> insetsImpl30Provider;

    private Provider<onTouchExplorationStateChanged> touchExplorationProvider;

    private Provider<getLiveRegion> liveRegionProvider;

    private Provider<AccessibilityManagerCompat$AccessibilityStateChangeListener> stateChangeListenerProvider;

    /**
     * Provider around the alphaBy input; the delegate's own providers and most of Bound's
     * providers take it.
     */
    private Provider<alphaBy> input;

    /**
     * Bound calls this static accessor for each of its chains that needs the input.
     */
    static Provider getInputProvider(Delegate delegate) {
      return delegate.input;
    }

    private Delegate(alphaBy alphaby) {
      initialize(alphaby);
    }

    private void initialize(alphaBy alphaby) {
      // The input provider is created first because the live-region, touch-exploration and popup
      // providers below all take it.
      this.input = onMapChanged.values(alphaby);
      // stateListener and stateChangeListenerProvider refer to the same provider; both names are
      // used below.
      Provider stateListener = this.stateChangeListenerProvider = onItemRangeRemoved.InstrumentAction(AccessibilityNodeInfoCompat.valueOf());
      // Because stateListener is the same provider as stateChangeListenerProvider, the live-region
      // and touch-exploration providers share one listener provider as well as the input.
      this.liveRegionProvider = onItemRangeRemoved.InstrumentAction(getTextSelectionStart.Instrument(this.input, stateListener));
      this.touchExplorationProvider = onItemRangeRemoved.InstrumentAction(AccessibilityManagerCompat$TouchExplorationStateChangeListenerWrapper.InstrumentAction(this.input,
          this.stateChangeListenerProvider));
      // Local because only insetsImpl30Provider takes it.
      Provider popupProvider = onItemRangeRemoved.InstrumentAction(canOpenPopup.$values(this.input));
      // Combines the three providers above, so it has to come last.
      this.insetsImpl30Provider = onItemRangeRemoved.InstrumentAction(statusBars.values(this.liveRegionProvider, this.touchExplorationProvider, popupProvider));
    }

    @Override
    public isContentInvalid.values Instrument() {
      // Returns a new ListenerBuilder on each call; as an inner class it ties every Bound it
      // builds to this Delegate.
      return new ListenerBuilder();
    }

    @Override
    public getLiveRegion InstrumentAction() {
      // Asks liveRegionProvider for a value on each call instead of keeping one; values does the
      // same with touchExplorationProvider.
      return this.liveRegionProvider.$values();
    }

    @Override
    public onTouchExplorationStateChanged values() {
      return this.touchExplorationProvider.$values();
    }

    final class ListenerBuilder implements isContentInvalid.values {
      /**
       * Set through setInfo or valueOf; a later call replaces the earlier value.
       */
      private MqttConnect info;

      /**
       * Set through setImpl or $values; the last value set wins.
       */
      private WindowInsetsControllerCompat$Impl26 impl;

      private ListenerBuilder() {
      }

      @Override
      public isContentInvalid.values $values(WindowInsetsControllerCompat$Impl26 impl) {
        // Forwards to setImpl; the two setters can be called in either order.
        return setImpl(impl);
      }

      @Override
      public isContentInvalid.values valueOf(MqttConnect info) {
        return setInfo(info);
      }

      public ListenerBuilder setInfo(MqttConnect info) {
        this.info = getListener.valueOf(info);
        return this;
      }

      public ListenerBuilder setImpl(WindowInsetsControllerCompat$Impl26 impl) {
        this.impl = getListener.valueOf(impl);
        return this;
      }

      @Override
      public isContentInvalid InstrumentAction() {
        // Both fields go through getListener.InstrumentAction with their classes before the Bound
        // is built, so a builder missing either setter call reaches that check with null.
        getListener.InstrumentAction(
          this.info, MqttConnect.class);
        getListener.InstrumentAction(
          this.impl, WindowInsetsControllerCompat$Impl26.class);
        // Each call builds a new Bound with its own provider fields, using the info and impl
        // values that were set last.
        return new Bound(this.info, this.impl);
      }
    }

    /**
     * Innermost scope. It mixes its own info and impl with the delegate's input and
     * insetsImpl30Provider and with the outer component's providers.
     */
    final class Bound implements isContentInvalid {
      /**
       * Wraps info; the zBy, clickable-span, hide, system-bars-behavior and impl21 providers take
       * it.
       */
      private Provider<MqttConnect> infoProvider;

      private Provider<zBy> zByProvider;

      private Provider<AccessibilityClickableSpanCompat> clickableSpanProvider;

      /**
       * Final aggregate of this scope; Instrument reads its value.
       */
      private Provider<WindowInsetsCompat$Impl21> impl21Provider;

      private Provider<getSystemBarsBehavior> systemBarsBehaviorProvider;

      private Provider<getMovementGranularity> granularityProvider;

      private Provider<getViewIdResourceName> resourceNameProvider;

      private Provider<WindowInsetsAnimationControllerCompat> animationControllerProvider;

      /**
       * Wraps impl; only clickableSpanProvider and impl21Provider take it.
       */
      private Provider<WindowInsetsControllerCompat$Impl26> controllerImpl26Provider;

      private Bound(MqttConnect info, WindowInsetsControllerCompat$Impl26 impl) {
        initialize(info, impl);
      }

      private void initialize(MqttConnect info, WindowInsetsControllerCompat$Impl26 impl) {
        // info and impl are wrapped first because most providers below take them.
        this.infoProvider = onMapChanged.values(info);
        this.controllerImpl26Provider = onMapChanged.values(impl);
        // This chain reads stableInsetsProvider and readyProvider from the outer component, and
        // the input from the enclosing Delegate.
        this.animationControllerProvider = onItemRangeRemoved.InstrumentAction(getHiddenStateInsets.Instrument(onItemRangeRemoved.InstrumentAction(z.values(
            Delegate.getInputProvider(Delegate.this),
            DaggerSingletonComponent.this.stableInsetsProvider,
            DaggerSingletonComponent.getReadyProvider(DaggerSingletonComponent.this)))));
        // The inner provider takes the Delegate's input and the component's dispatchOnEndProvider
        // and insetsControllerProvider. Its wrapped result is then passed to WindowCompat.valueOf
        // along with the input again and infoProvider.
        this.zByProvider = onItemRangeRemoved.InstrumentAction(WindowCompat.valueOf(onItemRangeRemoved.InstrumentAction(ViewPropertyAnimatorCompat$1.values(
            Delegate.getInputProvider(Delegate.this),
            DaggerSingletonComponent.getDispatchOnEndProvider(DaggerSingletonComponent.this), DaggerSingletonComponent.this.insetsControllerProvider)),
            Delegate.getInputProvider(Delegate.this), this.infoProvider));
        // Needs zByProvider, so it must follow the assignment above.
        this.clickableSpanProvider = onItemRangeRemoved.InstrumentAction(AccessibilityEventCompat.Instrument(this.infoProvider, this.controllerImpl26Provider,
            Delegate.getInputProvider(Delegate.this),
            Delegate.this.insetsImpl30Provider, this.zByProvider));
        // Needs only the Delegate's input and insetsImpl30Provider, so it does not depend on this
        // Bound's info or impl.
        this.granularityProvider = onItemRangeRemoved.InstrumentAction(removeAccessibilityStateChangeListener.Instrument(Delegate.getInputProvider(Delegate.this),
            Delegate.this.insetsImpl30Provider));
        // Local because only systemBarsBehaviorProvider uses it, so it must be assigned before
        // that statement.
        Provider hideProvider = onItemRangeRemoved.InstrumentAction(hideForType.values(Delegate.getInputProvider(Delegate.this),
            this.infoProvider));
        // Combines this Bound's infoProvider, the local hideProvider and the component's
        // controllerImpl20Provider.
        this.systemBarsBehaviorProvider = onItemRangeRemoved.InstrumentAction(ConnectionModule_ProvideAuthHandlerFactory.InstrumentAction(this.infoProvider, hideProvider,
            DaggerSingletonComponent.this.controllerImpl20Provider));
        // Built from the component's traversalBeforeProvider alone.
        this.resourceNameProvider = onItemRangeRemoved.InstrumentAction(getWindow.values(DaggerSingletonComponent.this.traversalBeforeProvider));
        // Takes the animation-controller, clickable-span, granularity, system-bars-behavior and
        // resource-name providers, so it must be assigned after all of them.
        this.impl21Provider = onItemRangeRemoved.InstrumentAction(captionBar.Instrument(Delegate.getInputProvider(Delegate.this),
            this.infoProvider, this.controllerImpl26Provider, this.animationControllerProvider, this.clickableSpanProvider,
            this.granularityProvider, this.systemBarsBehaviorProvider, this.resourceNameProvider));
      }

      @Override
      public CREATE_STATE_FLOW_LISTENER$lambda_0 Instrument() {
        // Pulls the current value from impl21Provider on each call and hands it to
        // isHeading.values.
        return isHeading.values(this.impl21Provider.$values());
      }
    }
  }
}
