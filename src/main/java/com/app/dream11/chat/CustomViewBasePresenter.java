/*
 * Base presenter that lazily builds a page VM and publishes view events and flow states through
 * two subjects. A host calls onStart once, then onResume to receive both streams on the provider's
 * scheduler, and onDestroy to release the presenter's own group of disposables. Result requests go
 * through a listener the host sets and clears.
 */
package com.app.dream11.chat;

import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import io.reactivex.subjects.PublishSubject;

import o.DisposableGroup;
import o.ExceptionMapper;
import o.FlowStateResultListener;
import o.ItemConsumer;
import o.ResultStream;
import o.SchedulerProvider;
import o.SubscriptionHandle;

public abstract class CustomViewBasePresenter<T> {
  private T pageVM;
  private DisposableGroup compositeDisposable;
  /**
   * Publish subjects deliver only items posted after a subscriber exists, so states or events
   * posted before onResume are lost.
   */
  private final PublishSubject<FlowState> flowStateSubject;
  private final PublishSubject<Object> viewEventSubject;
  private FlowStateResultListener flowStateForResultListener;

  public abstract T initializeVM();

  public T getPageVM() {
    return pageVM;
  }

  public void setPageVM(T t) {
    pageVM = t;
  }
  
  public CustomViewBasePresenter() {
    PublishSubject<FlowState> publishSubject = PublishSubject.create();
    flowStateSubject = publishSubject;
    compositeDisposable = new DisposableGroup();
    PublishSubject<Object> publishSubject2 = PublishSubject.create();
    viewEventSubject = publishSubject2;
  }

  public void postPageVM(T t) {
  }

  /**
   * The VM is built only when none is set, so repeated calls keep the same instance and still
   * re-run postPageVM.
   */
  public final void onStart() {
    if (getPageVM() == null)
      setPageVM(initializeVM());
    T pageVM = getPageVM();
    if (pageVM != null)
      postPageVM(pageVM);
  }

  protected final DisposableGroup getCompositeDisposable() {
    // Once unSubscribe has disposed the group, a new one is created, so work added later is
    // tracked by a group that is not already disposed.
    if (compositeDisposable.isDisposed())
      compositeDisposable = new DisposableGroup();
    return compositeDisposable;
  }

  public final void unSubscribe() {
    try {
      if (compositeDisposable.isDisposed() == false) 
        compositeDisposable.dispose();
    } catch (Exception exception) {
      // Any failure while disposing is passed to ExceptionMapper rather than thrown to the caller.
      ExceptionMapper.onError((Throwable)exception);
    }
  }

  public final void setFlowStateForResultListener(FlowStateResultListener flowStateResultListener) {
    flowStateForResultListener = flowStateResultListener;
  }

  public final void postViewEvent(Object object) {
    viewEventSubject.onNext(object);
  }

  public final void postFlowState(FlowState flowState) {
    flowStateSubject.onNext(flowState);
  }

  /**
   * Returns null when no listener is set, for example while the view is detached.
   */
  protected final ResultStream<FlowStateResult> postFlowStateForResult(FlowState flowState) {
    FlowStateResultListener flowStateResultListener;
    if ((flowStateResultListener = flowStateForResultListener) != null) 
      return flowStateResultListener.postFlowStateForGettingResult(flowState);
    return null;
  }

  public void onDestroy() {
    unSubscribe();
  }

  public final SubscriptionHandle onResume(ItemConsumer<Object> consumer, ItemConsumer<FlowState> consumer1) {
    // A fresh local group, separate from compositeDisposable, so unSubscribe does not dispose it;
    // the caller owns the returned handle and must dispose it.
    DisposableGroup compositeDisposable = new DisposableGroup();
    // If a consumer throws, the stream ends through its error callback, and onErrorOnSubscribe
    // does nothing with the error.
    compositeDisposable.add(viewEventSubject.observeOn(SchedulerProvider.getScheduler()).subscribe(consumer, error -> CustomViewBasePresenter.onResume$lambda_1((CustomViewBasePresenter)this, (Throwable)error)));
    compositeDisposable.add(flowStateSubject.observeOn(SchedulerProvider.getScheduler()).subscribe(consumer1, error -> CustomViewBasePresenter.onResume$lambda_2((CustomViewBasePresenter)this, (Throwable)error)));
    return (SubscriptionHandle)compositeDisposable;
  }

  private static final void onResume$lambda_1(CustomViewBasePresenter customViewBasePresenter, Throwable throwable) {
    customViewBasePresenter.onErrorOnSubscribe(throwable);
  }

  private static final void onResume$lambda_2(CustomViewBasePresenter customViewBasePresenter, Throwable throwable) {
    customViewBasePresenter.onErrorOnSubscribe(throwable);
  }
  protected final void onErrorOnSubscribe(Throwable th) {
  }
}
