/*
 * Gives a presenter a page view model of type T and separate Rx channels for pushing view model
 * updates, flow states, errors, success and warning messages, progress bar visibility and view
 * events to a view. onStart stores the flow state and builds the view model on its first call. The
 * view binds a consumer to each channel through onResume and to data events through onCreateView.
 * Background work started with subscribe is collected in one composite that unsubscribe disposes.
 * Flows that need a result go through an optional FlowStateResultListener.
 */
package common;

import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import o.IoSchedulers;
import o.UiSchedulers;

public abstract class BasePresenter<T>
{
    /**
     * Built once by onStart through initializeVM, then replaced and re-emitted by postPageVM.
     */
    public T pageVM;
    public FlowState flowState;
    /**
     * Holds only subscriptions made through subscribe; configureDisposable creates it lazily and
     * unsubscribe sets it back to null, so it may be null between those calls.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Fed by postDataViewEvent and read only by onCreateView; as a PublishSubject it does not
     * deliver values posted before the view subscribes.
     */
    private PublishSubject<Object> dataPublishSubject;
    protected androidx.databinding.ObservableField<PerformanceCommonParams> performanceCommonParams;
    private PublishSubject<Object> viewEventSubject;
    private PublishSubject<ErrorModel> errorSubject;
    private PublishSubject<FlowState> flowStateSubject;
    /**
     * A BehaviorSubject, so a view that subscribes in onResume at once receives the latest page
     * view model.
     */
    private BehaviorSubject<T> pageVMSubject;
    private PublishSubject<String> successMessageSubject;
    private PublishSubject<String> warningMessageSubject;
    /**
     * Also a BehaviorSubject, so a view that subscribes late still gets the last visibility flag.
     */
    private BehaviorSubject<Boolean> progressBarSubject;
    /**
     * Optional; when it is null, postFlowStateForResult returns null and postResult does nothing.
     */
    private FlowStateResultListener flowStateForResultListener;
    
    public BasePresenter() {
        this.dataPublishSubject = PublishSubject.create();
        this.performanceCommonParams = new androidx.databinding.ObservableField<PerformanceCommonParams>();
        this.viewEventSubject = PublishSubject.create();
        this.errorSubject = PublishSubject.create();
        this.flowStateSubject = PublishSubject.create();
        this.pageVMSubject = BehaviorSubject.create();
        this.successMessageSubject = PublishSubject.create();
        this.warningMessageSubject = PublishSubject.create();
        this.progressBarSubject = BehaviorSubject.create();
    }
    
    public void setFlowStateForResultListener(final FlowStateResultListener flowStateForResultListener) {
        this.flowStateForResultListener = flowStateForResultListener;
    }
    
    /**
     * The flow state is replaced on every call, but the view model is built only while pageVM is
     * null, so a second start keeps the existing model and emits nothing new.
     */
    public void onStart(final FlowState flowState) {
        this.flowState = flowState;
        if (this.pageVM == null) {
            this.pageVM = this.initializeVM();
            this.postPageVM(this.pageVM);
        }
    }
    
    /**
     * Called by onStart only when pageVM is null; its result is stored and emitted on
     * pageVMSubject.
     */
    public abstract T initializeVM();
    
    public void onDestroy() {
    }
    
    public void onPause() {
    }
    
    /**
     * The returned Disposable belongs to the caller and is not added to the shared composite, so
     * unsubscribe does not cancel it; errors go to onErrorOnSubscribe.
     */
    public Disposable onCreateView(final Consumer<Object> consumer) {
        return this.dataPublishSubject.subscribeOn(IoSchedulers.$values()).subscribe(consumer, this::onErrorOnSubscribe);
    }
    
    public CompositeDisposable getCompositeDisposable() {
        this.configureDisposable();
        return this.compositeDisposable;
    }
    
    /**
     * Replaces a disposed composite, because RxJava disposes anything added to an already disposed
     * CompositeDisposable straight away.
     */
    private CompositeDisposable configureDisposable() {
        if (this.compositeDisposable == null || this.compositeDisposable.isDisposed()) {
            this.compositeDisposable = new CompositeDisposable();
        }
        return this.compositeDisposable;
    }
    
    /**
     * Subscribes on IoSchedulers.$values(), delivers results on UiSchedulers.values() and keeps
     * the Disposable in the shared composite so unsubscribe can cancel it.
     */
    protected <K> void subscribe(final Observable<K> observable, final Consumer<K> onNext, final Consumer<Throwable> onError, final Action onComplete) {
        this.configureDisposable().add(observable.observeOn(UiSchedulers.values()).subscribeOn(IoSchedulers.$values()).subscribe(onNext, onError, onComplete));
    }
    
    /**
     * Error handler for the view-facing subscriptions; it is empty here, so such errors are
     * ignored unless a subclass overrides it.
     */
    protected void onErrorOnSubscribe(final Throwable t) {
    }
    
    /**
     * Cancels only work started through subscribe. The field is cleared so the next subscribe gets
     * a new composite, and any exception from disposal goes to RxJavaPlugins.onError instead of
     * the caller.
     */
    public void unsubscribe() {
        try {
            if (this.compositeDisposable != null && !this.compositeDisposable.isDisposed()) {
                this.compositeDisposable.dispose();
                this.compositeDisposable = null;
            }
        }
        catch (Exception exception) {
            RxJavaPlugins.onError(exception);
        }
    }
    
    public T getPageVM() {
        return this.pageVM;
    }
    
    public void postPageVM(final T t) {
        this.pageVM = t;
        this.pageVMSubject.onNext(t);
    }
    
    public void postViewEvent(final Object o) {
        this.viewEventSubject.onNext(o);
    }
    
    protected void postFlowState(final FlowState flowState) {
        this.flowStateSubject.onNext(flowState);
    }
    
    public void postError(final ErrorModel activityResultContracts) {
        this.errorSubject.onNext(activityResultContracts);
    }
    
    /**
     * Wraps a plain message in an ErrorModel so both overloads reach the view on the same channel.
     */
    public void postError(final String s) {
        this.errorSubject.onNext(new ErrorModel(s));
    }
    
    public void postDataViewEvent(final Object o) {
        this.dataPublishSubject.onNext(o);
    }
    
    public void postSuccessMessage(final String s) {
        this.successMessageSubject.onNext(s);
    }
    
    public void postWarningMessage(final String s) {
        this.warningMessageSubject.onNext(s);
    }
    
    public void showHideProgressBar(final boolean b) {
        this.progressBarSubject.onNext(b);
    }
    
    /**
     * Creates a new CompositeDisposable on each call that the caller must dispose; unsubscribe
     * does not touch it. The page view model and progress channels replay their latest value,
     * while the other five deliver only what is posted after this call.
     */
    public Disposable onResume(final Consumer<FlowState> flowStateConsumer, final Consumer<T> pageVMConsumer, final Consumer<ErrorModel> errorConsumer, final Consumer<String> successMessageConsumer, final Consumer<String> warningMessageConsumer, final Consumer<Boolean> progressBarConsumer, final Consumer<Object> viewEventConsumer) {
        final CompositeDisposable disposables = new CompositeDisposable();
        disposables.add(this.pageVMSubject.subscribeOn(IoSchedulers.$values()).subscribe(pageVMConsumer, this::onErrorOnSubscribe));
        disposables.add(this.flowStateSubject.subscribeOn(IoSchedulers.$values()).subscribe(flowStateConsumer, this::onErrorOnSubscribe));
        disposables.add(this.errorSubject.subscribeOn(IoSchedulers.$values()).subscribe(errorConsumer, this::onErrorOnSubscribe));
        disposables.add(this.successMessageSubject.subscribeOn(IoSchedulers.$values()).subscribe(successMessageConsumer, this::onErrorOnSubscribe));
        disposables.add(this.warningMessageSubject.subscribeOn(IoSchedulers.$values()).subscribe(warningMessageConsumer, this::onErrorOnSubscribe));
        disposables.add(this.progressBarSubject.subscribeOn(IoSchedulers.$values()).subscribe(progressBarConsumer, this::onErrorOnSubscribe));
        disposables.add(this.viewEventSubject.subscribeOn(IoSchedulers.$values()).subscribe(viewEventConsumer, this::onErrorOnSubscribe));
        return disposables;
    }
    
    /**
     * Falls back to an empty string when there is no flow state or it has no source state.
     */
    protected String getSource() {
        if (this.flowState != null && this.flowState.getSourceState() != null) {
            return this.flowState.getSourceState().getFlowState().toString();
        }
        return "";
    }
    
    public FlowState getFlowState() {
        if (this.flowState != null) {
            return this.flowState;
        }
        return null;
    }
    
    /**
     * Returns null when no listener is set, so callers must check the result before subscribing.
     */
    protected Observable<FlowStateResult> postFlowStateForResult(final FlowState flowState) {
        if (this.flowStateForResultListener != null) {
            return this.flowStateForResultListener.postFlowStateForGettingResult(flowState);
        }
        return null;
    }
    
    /**
     * Without a listener the result is dropped and nothing is reported.
     */
    protected void postResult(final FlowStateResult flowStateResult) {
        if (this.flowStateForResultListener != null) {
            this.flowStateForResultListener.postFlowStateResult(flowStateResult);
        }
    }
    
    public void setPerformanceCommonParams(final PerformanceCommonParams keep) {
        this.performanceCommonParams.set(keep);
    }
    
    public androidx.databinding.ObservableField<PerformanceCommonParams> getPerformanceCommonParams() {
        return this.performanceCommonParams;
    }
    
    /**
     * Set through setFlowStateForResultListener by whatever can run a flow state and report its
     * result back.
     */
    public interface FlowStateResultListener
    {
        Observable<FlowStateResult> postFlowStateForGettingResult(final FlowState p0);
        
        void postFlowStateResult(final FlowStateResult p0);
    }
}
