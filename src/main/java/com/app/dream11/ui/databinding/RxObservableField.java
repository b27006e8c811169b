/*
 * A data-binding field that can mirror an RxJava Observable and republish its non-null values
 * through a BehaviorSubject. The source is subscribed only when the first property-change callback
 * is added, and disposed when the callback count drops back to zero, so upstream values flow only
 * while something observes the field. Each value stored through setInternal goes to the binding
 * field and, if non-null, to the subject returned by asObservable, which gives late subscribers
 * the latest value. A field built with a source rejects direct set calls.
 */
package com.app.dream11.ui.databinding;

import androidx.databinding.ObservableField;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.disposables.Disposable;
import common.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public final class RxObservableField<T> extends ObservableField<T> {
  /**
   * Upstream values; when null, the field changes only through set().
   */
  private final Observable<T> source;

  /**
   * Holds the most recent non-null value and hands it to each new subscriber of asObservable.
   */
  private final BehaviorSubject<T> subject;

  private Disposable disposable;

  /**
   * Number of registered callbacks; the source subscription lives while this is above zero, e.g.
   * adding two callbacks subscribes once and removing both disposes.
   */
  private int subscriptions;

  public RxObservableField(Observable<T> source, T initialValue) {
    this.source = source;

    BehaviorSubject<T> create = BehaviorSubject.create();
    Intrinsics.checkNotNullExpressionValue(create, "create()");
    this.subject = create;

    // A null initial value is not stored, so the field reads null and the subject stays empty
    // until the first non-null value.
    if (initialValue != null) setInternal(initialValue);
  }

  // Default-argument bridge: bit 2 of mask means the initial value was omitted
  public RxObservableField(Observable source, Object initialValue, int mask, DefaultConstructorMarker marker) {
    this(source, (T) ((mask & 2) != 0 ? null : initialValue));
  }

  // The source-only form: the initial value is omitted
  public RxObservableField(Observable<T> source) {
    this(source, null);
  }

  public RxObservableField(T initialValue) {
    this(null, initialValue);
  }

  public RxObservableField() {
    // Mask 1 marks the value as omitted, so this ends as this(null, null): no source and no
    // initial value.
    this(null, 1, null);
  }

  // Default-argument bridge: bit 1 of mask means the initial value was omitted
  public RxObservableField(Object initialValue, int mask, DefaultConstructorMarker marker) {
    this((T) ((mask & 1) != 0 ? null : initialValue));
  }

  public final Disposable getDisposable() {
    return this.disposable;
  }

  public final void setDisposable(Disposable disposable) {
    this.disposable = disposable;
  }

  public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    super.addOnPropertyChangedCallback(callback);
    int i = this.subscriptions;
    this.subscriptions = i + 1;
    // Only the zero-to-one step subscribes, so later callbacks share the one subscription.
    if (i == 0) {
      Observable<T> observableSource = this.source;
      Disposable subscribe;
      if (observableSource != null) {
        // errors from the source are ignored
        subscribe = observableSource.subscribe(value -> setInternal(value), (Consumer<Throwable>) error -> { });
      } else {
        subscribe = null;
      }
      this.disposable = subscribe;
    }
  }

  public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    super.removeOnPropertyChangedCallback(callback);
    int i = this.subscriptions - 1;
    this.subscriptions = i;
    // Disposes only when the last callback leaves; adding a callback afterwards subscribes to the
    // source again.
    if (i == 0) {
      Disposable disposable = this.disposable;
      boolean z = true;
      if (disposable != null) {
        if (!disposable.isDisposed()) {
          z = false;
        }
      }
      if (!z) {
        Disposable disposable2 = this.disposable;
        if (disposable2 != null) {
          disposable2.dispose();
        }
      }
    }
  }

  public void set(T value) {
    boolean z = this.source == null;
    if (z) {
      setInternal(value);
      return;
    }
    // Keeps the source as the only writer when one is given.
    throw new IllegalStateException(
        "set cannot be called on a field that is initialized with source observable".toString());
  }

  private final void setInternal(T value) {
    super.set(value);
    // Null is not pushed because RxJava subjects reject null items, but the binding field still
    // takes it.
    if (value != null) this.subject.onNext(value);
  }

  public final Observable<T> asObservable() {
    return (Observable) this.subject;
  }
}
