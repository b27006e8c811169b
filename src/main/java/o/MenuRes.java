package o;

import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.disposables.Disposable;

/**
 * Base page controller. It owns a lazily built page VM and streams for data, view events, errors,
 * flow states, messages and progress that the view subscribes to.
 */
public abstract class MenuRes<T>
{
    public T pageVM;
    public FlowState flowState;
    private MetadataListReader$ByteBufferReader compositeDisposable;
    private PublishSubject<Object> dataPublishSubject;
    protected androidx.databinding.ObservableField<Keep> performanceCommonParams;
    private PublishSubject<Object> viewEventSubject;
    private PublishSubject<ActivityResultContracts> errorSubject;
    private PublishSubject<FlowState> flowStateSubject;
    private BehaviorSubject<T> pageVMSubject;
    private PublishSubject<String> successMessageSubject;
    private PublishSubject<String> warningMessageSubject;
    private BehaviorSubject<Boolean> progressBarSubject;
    private InstrumentAction flowStateForResultListener;
    
    public MenuRes() {
        // A PublishSubject only delivers to subscribers present at emission time. Anything posted
        // before onCreateView or onResume subscribes is lost.
        this.dataPublishSubject = PublishSubject.create();
        this.performanceCommonParams = new androidx.databinding.ObservableField<Keep>();
        this.viewEventSubject = PublishSubject.create();
        this.errorSubject = PublishSubject.create();
        this.flowStateSubject = PublishSubject.create();
        this.pageVMSubject = BehaviorSubject.create();
        this.successMessageSubject = PublishSubject.create();
        this.warningMessageSubject = PublishSubject.create();
        this.progressBarSubject = BehaviorSubject.create();
    }
    
    public void setFlowStateForResultListener(final InstrumentAction flowStateForResultListener) {
        this.flowStateForResultListener = flowStateForResultListener;
    }
    
    public void onStart(final FlowState flowState) {
        this.flowState = flowState;
        // The VM is built only once. Later onStart calls replace flowState but keep the existing
        // VM.
        if (this.pageVM == null) {
            this.pageVM = this.initializeVM();
            // Posting emits the new VM to current pageVMSubject subscribers.
            this.postPageVM(this.pageVM);
        }
    }
    
    public abstract T initializeVM();
    
    public void onDestroy() {
    }
    
    public void onPause() {
    }
    
    public Disposable onCreateView(final getEmojiCharArray<Object> consumer) {
        // Stream errors go to onErrorOnSubscribe, which does nothing unless overridden. The caller
        // owns the returned handle.
        return this.dataPublishSubject.subscribeOn(Schedulers.io()).subscribe(consumer, this::onErrorOnSubscribe);
    }
    
    public MetadataListReader$ByteBufferReader getCompositeDisposable() {
        // Never hands back a null or disposed container; a new one replaces it first.
        this.configureDisposable();
        return this.compositeDisposable;
    }
    
    private MetadataListReader$ByteBufferReader configureDisposable() {
        if (this.compositeDisposable == null || this.compositeDisposable.isDisposed()) {
            this.compositeDisposable = new MetadataListReader$ByteBufferReader();
        }
        return this.compositeDisposable;
    }
    
    protected <K> void subscribe(final Observable<K> observable, final getEmojiCharArray<K> onNext, final getEmojiCharArray<Throwable> onError, final MetadataListReader$OffsetInfo onComplete) {
        // Every subscription goes into the shared container, so unsubscribe ends all of them at
        // once.
        this.configureDisposable().valueOf(observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(onNext, onError, onComplete));
    }
    
    protected void onErrorOnSubscribe(final Throwable t) {
    }
    
    /**
     * After disposing, the field is cleared, so the next subscribe or getCompositeDisposable call
     * starts a fresh container.
     */
    public void unsubscribe() {
        try {
            if (this.compositeDisposable != null && !this.compositeDisposable.isDisposed()) {
                this.compositeDisposable.dispose();
                this.compositeDisposable = null;
            }
        }
        catch (Exception exception) {
            // Failures while disposing are reported and not rethrown.
            cloneConstantState.Instrument(exception);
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
    
    public void postError(final ActivityResultContracts activityResultContracts) {
        this.errorSubject.onNext(activityResultContracts);
    }
    
    public void postError(final String s) {
        this.errorSubject.onNext(stopDispatchingItemsChanged.toString(s));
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
    
    public Disposable onResume(final getEmojiCharArray<FlowState> flowStateConsumer, final getEmojiCharArray<T> pageVMConsumer, final getEmojiCharArray<ActivityResultContracts> errorConsumer, final getEmojiCharArray<String> successMessageConsumer, final getEmojiCharArray<String> warningMessageConsumer, final getEmojiCharArray<Boolean> progressBarConsumer, final getEmojiCharArray<Object> viewEventConsumer) {
        // Uses its own container, separate from compositeDisposable, so unsubscribe does not end
        // these. The caller must dispose the returned handle.
        final MetadataListReader$ByteBufferReader disposables = new MetadataListReader$ByteBufferReader();
        disposables.valueOf(this.pageVMSubject.subscribeOn(Schedulers.io()).subscribe(pageVMConsumer, this::onErrorOnSubscribe));
        disposables.valueOf(this.flowStateSubject.subscribeOn(Schedulers.io()).subscribe(flowStateConsumer, this::onErrorOnSubscribe));
        disposables.valueOf(this.errorSubject.subscribeOn(Schedulers.io()).subscribe(errorConsumer, this::onErrorOnSubscribe));
        disposables.valueOf(this.successMessageSubject.subscribeOn(Schedulers.io()).subscribe(successMessageConsumer, this::onErrorOnSubscribe));
        disposables.valueOf(this.warningMessageSubject.subscribeOn(Schedulers.io()).subscribe(warningMessageConsumer, this::onErrorOnSubscribe));
        disposables.valueOf(this.progressBarSubject.subscribeOn(Schedulers.io()).subscribe(progressBarConsumer, this::onErrorOnSubscribe));
        disposables.valueOf(this.viewEventSubject.subscribeOn(Schedulers.io()).subscribe(viewEventConsumer, this::onErrorOnSubscribe));
        return disposables;
    }
    
    protected String getSource() {
        if (this.flowState != null && this.flowState.getSourceState() != null) {
            return this.flowState.getSourceState().getFlowState().toString();
        }
        // Empty string when there is no flow state or it has no source state.
        return "";
    }
    
    public FlowState getFlowState() {
        // Returns null before the first onStart.
        if (this.flowState != null) {
            return this.flowState;
        }
        return null;
    }
    
    protected Observable<FlowStateResult> postFlowStateForResult(final FlowState flowState) {
        // Returns null when no listener is set, so callers must handle null.
        if (this.flowStateForResultListener != null) {
            return this.flowStateForResultListener.postFlowStateForGettingResult(flowState);
        }
        return null;
    }
    
    protected void postResult(final FlowStateResult flowStateResult) {
        // Without a listener the result is dropped.
        if (this.flowStateForResultListener != null) {
            this.flowStateForResultListener.postFlowStateResult(flowStateResult);
        }
    }
    
    public void setPerformanceCommonParams(final Keep keep) {
        this.performanceCommonParams.set(keep);
    }
    
    public androidx.databinding.ObservableField<Keep> getPerformanceCommonParams() {
        return this.performanceCommonParams;
    }
    
    public interface InstrumentAction
    {
        Observable<FlowStateResult> postFlowStateForGettingResult(final FlowState p0);
        
        void postFlowStateResult(final FlowStateResult p0);
    }
}
