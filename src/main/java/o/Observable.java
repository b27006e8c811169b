/*
 * Base reactive source type whose operators check their arguments with
 * DefaultSpecialEffectsController$SpecialEffectsInfo, wrap this in a new operator object and pass
 * that through requireArguments before returning it. Convenience overloads fill in defaults and
 * delegate to the fullest form; flatMap, for example, adds false, then Integer.MAX_VALUE, then
 * bufferSize(). Nothing runs until subscribe, which checks the observer, lets a hook swap it and
 * calls the subclass's subscribeActual. The lambda subscribe overloads build a LambdaObserver for
 * that path and return it.
 */
package o;

import io.reactivexport.internal.observers.LambdaObserver;

import java.util.NoSuchElementException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public abstract class Observable<T> implements performViewCreated {
    /**
     * Called only from subscribe, after the hook has run and its result has been checked.
     */
    protected abstract void subscribeActual(RxObserver<? super T> observer);

    /**
     * Default buffer size for the short observeOn and flatMap overloads, read from
     * executeOperations.values() on every call.
     */
    public static int bufferSize() {
        return executeOperations.values();
    }

    public static <T> Observable<T> fromIterable(Iterable<? extends T> iterable) {
        DefaultSpecialEffectsController$SpecialEffectsInfo.$values((Object) iterable, "source is null");
        return requireArguments.$values(new getPopDirection(iterable));
    }

    /**
     * Wraps all four callbacks in one getEnterTransitionCallback; doOnNext and doOnError reach it
     * by filling the other slots with DefaultSpecialEffectsController$8 defaults, using the same
     * action for onComplete and onAfterTerminate.
     */
    private Observable<T> doOnEach(startAnimations<? super T> onNext, startAnimations<? super Throwable> onError, startTransitions onComplete, startTransitions onAfterTerminate) {
        DefaultSpecialEffectsController$SpecialEffectsInfo.$values(onNext, "onNext is null");
        DefaultSpecialEffectsController$SpecialEffectsInfo.$values(onError, "onError is null");
        DefaultSpecialEffectsController$SpecialEffectsInfo.$values(onComplete, "onComplete is null");
        DefaultSpecialEffectsController$SpecialEffectsInfo.$values(onAfterTerminate, "onAfterTerminate is null");
        return requireArguments.$values(new getEnterTransitionCallback(this, onNext, onError, onComplete, onAfterTerminate));
    }

    public static <T> Observable<T> empty() {
        // Wraps the shared static getSharedElementReturnTransition.values instance rather than
        // building a new operator.
        return requireArguments.$values(getSharedElementReturnTransition.values);
    }

    public static <T> Observable<T> fromCallable(Callable<? extends T> callable) {
        DefaultSpecialEffectsController$SpecialEffectsInfo.$values((Object) callable, "supplier is null");
        return requireArguments.$values((Observable) new getHost(callable));
    }

    public static <T> Observable<T> create(executeOps<T> source) {
        DefaultSpecialEffectsController$SpecialEffectsInfo.$values(source, "source is null");
        return requireArguments.$values(new getExitTransitionCallback(source));
    }

    public final <U> Observable<U> ofType(Class<U> cls) {
        DefaultSpecialEffectsController$SpecialEffectsInfo.$values((Object) cls, "clazz is null");
        // Chains two operators: a filter whose predicate comes from
        // DefaultSpecialEffectsController$8.valueOf(cls), then cast(cls), which is itself a map.
        return filter(DefaultSpecialEffectsController$8.valueOf(cls)).cast(cls);
    }

    public final Observable<T> observeOn(doAddOp scheduler) {
        // Defaults to delayError false and bufferSize().
        return observeOn(scheduler, false, bufferSize());
    }

    public final <R> Observable<R> flatMap(retainMatchingViews mapper) {
        // First of four flatMap overloads; each adds one default in turn: delayErrors false,
        // maxConcurrency Integer.MAX_VALUE, then bufferSize().
        return flatMap(mapper, false);
    }

    public final Observable<T> Instrument() {
        return requireArguments.$values(new getAllowEnterTransitionOverlap(this));
    }

    public final Observable<T> doOnNext(startAnimations<? super T> onNext) {
        startAnimations emptyConsumer = DefaultSpecialEffectsController$8.Instrument();
        startTransitions emptyAction = DefaultSpecialEffectsController$8.valueOf;
        return doOnEach(onNext, emptyConsumer, emptyAction, emptyAction);
    }

    public final <U> Observable<U> cast(Class<U> cls) {
        DefaultSpecialEffectsController$SpecialEffectsInfo.$values((Object) cls, "clazz is null");
        return map(DefaultSpecialEffectsController$8.Instrument(cls));
    }

    public final Observable<T> filter(DefaultSpecialEffectsController$1 predicate) {
        DefaultSpecialEffectsController$SpecialEffectsInfo.$values((Object) predicate, "predicate is null");
        return requireArguments.$values(new getViewLifecycleOwner(this, predicate));
    }

    public final Observable<T> subscribeOn(doAddOp scheduler) {
        DefaultSpecialEffectsController$SpecialEffectsInfo.$values((Object) scheduler, "scheduler is null");
        return requireArguments.$values(new getSharedElementTargetNames(this, scheduler));
    }

    public final <R> Observable<R> map(retainMatchingViews mapper) {
        DefaultSpecialEffectsController$SpecialEffectsInfo.$values((Object) mapper, "mapper is null");
        return requireArguments.$values(new getFocusedView(this, mapper));
    }

    public final setAnimations toList() {
        // The capacity hint of 16 goes through the same check as an explicit one.
        return toList(16);
    }

    public final T blockingFirst() {
        // Subscribes a getDialog observer and takes its $values() result; a null result throws
        // NoSuchElementException rather than being returned.
        onAttach observer = new getDialog();
        subscribe(observer);
        Object first = observer.$values();
        if (first != null) {
            return (T) first;
        }
        throw new NoSuchElementException();
    }

    public final Observable<T> doOnError(startAnimations<? super Throwable> onError) {
        startAnimations emptyConsumer = DefaultSpecialEffectsController$8.Instrument();
        startTransitions emptyAction = DefaultSpecialEffectsController$8.valueOf;
        return doOnEach(emptyConsumer, onError, emptyAction, emptyAction);
    }

    public final <E extends RxObserver<? super T>> E subscribeWith(E observer) {
        // Returns the observer passed in, so the caller keeps its concrete type after subscribing.
        subscribe(observer);
        return observer;
    }

    public static Observable<Long> interval(long initialDelay, long period, TimeUnit timeUnit, doAddOp scheduler) {
        DefaultSpecialEffectsController$SpecialEffectsInfo.$values((Object) timeUnit, "unit is null");
        DefaultSpecialEffectsController$SpecialEffectsInfo.$values((Object) scheduler, "scheduler is null");
        // Negative delays and periods are clamped to zero, so interval(-5, 10, unit, scheduler)
        // gets a zero initial delay and a period of 10.
        return requireArguments.$values(new generateActivityResultKey(Math.max(0L, initialDelay), Math.max(0L, period), timeUnit, scheduler));
    }

    public static <T> Observable<T> merge(Iterable<? extends performViewCreated> sources) {
        // Turns the sources into an Observable of sources and flattens it with the
        // DefaultSpecialEffectsController$8.values() mapper, so through the defaults concurrency
        // is Integer.MAX_VALUE and errors are not delayed.
        return fromIterable(sources).flatMap(DefaultSpecialEffectsController$8.values());
    }

    public final getBreadCrumbTitleRes subscribe(startAnimations<? super T> onNext) {
        // Fills onError with DefaultSpecialEffectsController$8.values, onComplete with its
        // valueOf, and onSubscribe with its Instrument() default.
        return subscribe(onNext, DefaultSpecialEffectsController$8.values, DefaultSpecialEffectsController$8.valueOf, DefaultSpecialEffectsController$8.Instrument());
    }

    public final <R> Observable<R> flatMap(retainMatchingViews mapper, boolean delayErrors) {
        return flatMap(mapper, delayErrors, Integer.MAX_VALUE);
    }

    public final setAnimations toList(int capacityHint) {
        // Uses the int check SpecialEffectsInfo.values under the name capacityHint, and wraps
        // through requireArguments.values rather than $values, because the result is a
        // setAnimations and not an Observable.
        DefaultSpecialEffectsController$SpecialEffectsInfo.values(capacityHint, "capacityHint");
        return requireArguments.values(new getExitAnim(this, capacityHint));
    }

    public final Observable<T> delay(long delay, TimeUnit timeUnit) {
        // Uses registerForContextMenu.values() as the scheduler and does not delay errors.
        return delay(delay, timeUnit, registerForContextMenu.values(), false);
    }

    public final Observable<T> observeOn(doAddOp scheduler, boolean delayError, int bufferSize) {
        DefaultSpecialEffectsController$SpecialEffectsInfo.$values((Object) scheduler, "scheduler is null");
        DefaultSpecialEffectsController$SpecialEffectsInfo.values(bufferSize, "bufferSize");
        return requireArguments.$values(new findFragmentByWho(this, scheduler, delayError, bufferSize));
    }

    public final getBreadCrumbTitleRes subscribe(startAnimations<? super T> onNext, startAnimations<? super Throwable> onError) {
        return subscribe(onNext, onError, DefaultSpecialEffectsController$8.valueOf, DefaultSpecialEffectsController$8.Instrument());
    }

    public final <R> Observable<R> flatMap(retainMatchingViews mapper, boolean delayErrors, int maxConcurrency) {
        return flatMap(mapper, delayErrors, maxConcurrency, bufferSize());
    }

    public final Observable<T> values(long time, TimeUnit timeUnit) {
        // Delegates to valueOf with the same registerForContextMenu.values() scheduler that delay
        // and interval use by default.
        return valueOf(time, timeUnit, registerForContextMenu.values());
    }

    public final <R> Observable<R> flatMap(retainMatchingViews mapper, boolean delayErrors, int maxConcurrency, int bufferSize) {
        DefaultSpecialEffectsController$SpecialEffectsInfo.$values((Object) mapper, "mapper is null");
        DefaultSpecialEffectsController$SpecialEffectsInfo.values(maxConcurrency, "maxConcurrency");
        DefaultSpecialEffectsController$SpecialEffectsInfo.values(bufferSize, "bufferSize");
        // a scalar source is mapped directly instead of subscribing
        if (this instanceof createFragmentContainer) {
            // call() runs here, when flatMap is invoked, not at subscription; a null result
            // short-circuits to empty() without using the mapper.
            Object value = ((createFragmentContainer) this).call();
            if (value == null) {
                return empty();
            }
            return getSharedElementSourceNames.InstrumentAction(value, mapper);
        }
        // Other sources get a prepareCallInternal operator that carries all four settings.
        return requireArguments.$values(new prepareCallInternal(this, mapper, delayErrors, maxConcurrency, bufferSize));
    }

    public final Observable<T> valueOf(long time, TimeUnit timeUnit, doAddOp scheduler) {
        DefaultSpecialEffectsController$SpecialEffectsInfo.$values((Object) timeUnit, "unit is null");
        DefaultSpecialEffectsController$SpecialEffectsInfo.$values((Object) scheduler, "scheduler is null");
        return requireArguments.$values(new getPopEnterAnim(this, time, timeUnit, scheduler));
    }

    public final getBreadCrumbTitleRes subscribe(startAnimations<? super T> onNext, startAnimations<? super Throwable> onError, startTransitions onComplete, startAnimations<? super getBreadCrumbTitleRes> onSubscribe) {
        DefaultSpecialEffectsController$SpecialEffectsInfo.$values(onNext, "onNext is null");
        DefaultSpecialEffectsController$SpecialEffectsInfo.$values(onError, "onError is null");
        DefaultSpecialEffectsController$SpecialEffectsInfo.$values(onComplete, "onComplete is null");
        DefaultSpecialEffectsController$SpecialEffectsInfo.$values(onSubscribe, "onSubscribe is null");
        // The same LambdaObserver is subscribed and returned, so the returned handle is the
        // observer that receives the events.
        LambdaObserver lambdaObserver = new LambdaObserver(onNext, onError, onComplete, onSubscribe);
        subscribe(lambdaObserver);
        return lambdaObserver;
    }

    public static Observable<Long> interval(long period, TimeUnit timeUnit) {
        // Uses period as both the initial delay and the repeat period, so interval(3, SECONDS)
        // equals interval(3, 3, SECONDS, registerForContextMenu.values()).
        return interval(period, period, timeUnit, registerForContextMenu.values());
    }

    public final Observable<T> delay(long delay, TimeUnit timeUnit, doAddOp scheduler, boolean delayError) {
        DefaultSpecialEffectsController$SpecialEffectsInfo.$values((Object) timeUnit, "unit is null");
        DefaultSpecialEffectsController$SpecialEffectsInfo.$values((Object) scheduler, "scheduler is null");
        return requireArguments.$values(new getViewLifecycleOwnerLiveData(this, delay, timeUnit, scheduler, delayError));
    }

    @Override
    public final void subscribe(RxObserver<? super T> observer) {
        DefaultSpecialEffectsController$SpecialEffectsInfo.$values(observer, "observer is null");
        try {
            // the plugin hook may replace the observer
            RxObserver hookedObserver = requireArguments.InstrumentAction(this, observer);
            // The hook's result, not the original observer, is what gets checked and passed to
            // subscribeActual.
            DefaultSpecialEffectsController$SpecialEffectsInfo.$values(hookedObserver, "The RxJavaPlugins.onSubscribe hook returned a null Observer. Please change the handler provided to RxJavaPlugins.setOnObservableSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");
            subscribeActual(hookedObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            // Any other failure is passed to trackAddedFragmentsInPop.$values and
            // requireArguments.InstrumentAction, then rethrown as a NullPointerException whose
            // cause is the original, which callers can read with getCause().
            trackAddedFragmentsInPop.$values(th);
            requireArguments.InstrumentAction(th);
            NullPointerException nullPointerException = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }
    }
}
