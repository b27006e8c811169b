/*
 * A ConstraintLayout that passes its description label, load instance id, source and event name to
 * its own InterpolatorRes tracker on every draw. It registers itself as the tracker's gate through
 * isTracking(). When built from XML, a PerformanceDescriptionHolder reads the styled attributes.
 * While flag is armed and the holder has a non-blank description, onDraw calls markDisplayed and
 * disarms the flag, and each attach to the window re-arms it. Data binding attributes reach the
 * setters through Bindings, which ignores null strings.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import java.util.LinkedHashMap;

import common.PerformanceDescriptionHolder;
import common.PerformanceTrackable;
import o.InterpolatorRes;
import common.R;
import kotlin.text.StringsKt;
import o.ExpressionChecks;

public final class D11ConstraintLayoutTracker extends ConstraintLayout implements
    InterpolatorRes.TrackingGate, PerformanceTrackable {

  /**
   * Tracking values start empty so that onDraw can hand them to trackOnce before any binding has
   * run.
   */
  private String loadInstanceId = "";
  private String source = "";
  private String eventName = "";
  private boolean enabled;
  /**
   * Only the attribute constructor creates this; after the Context-only constructor it stays null
   * and onDraw reports it through throwUninitializedPropertyAccessException.
   */
  private InterpolatorRes performanceTracker;
  private PerformanceDescriptionHolder descriptionHolder;
  private String performanceDescriptionLabel = "";
  /**
   * Armed at creation and on attach; onDraw disarms it after markDisplayed, so each arming
   * (including through setFlag) leads to at most one markDisplayed call.
   */
  private boolean flag = true;

  public D11ConstraintLayoutTracker(Context context) {
    super(context);
    ExpressionChecks.InstrumentAction(context, "context");
    new LinkedHashMap();
  }

  public D11ConstraintLayoutTracker(Context context, AttributeSet attrs) {
    super(context, attrs);
    ExpressionChecks.InstrumentAction(context, "context");
    ExpressionChecks.InstrumentAction(attrs, "attr");
    new LinkedHashMap();
    descriptionHolder = new PerformanceDescriptionHolder();
    performanceTracker = new InterpolatorRes();
    // Hands this view to the tracker as its TrackingGate, which gives it access to isTracking().
    performanceTracker.setGate((InterpolatorRes.TrackingGate) this);
    // The styled attributes from the XML tag go to the holder through readAttributes, and
    // getDescription is later read from the holder.
    TypedArray typeAttr = context.obtainStyledAttributes(attrs, R.styleable.PerformanceTrackerViewAttr);
    ExpressionChecks.$values(typeAttr, "context.obtainStyledAttr\u2026rformanceTrackerViewAttr)");
    PerformanceDescriptionHolder holder = descriptionHolder;
    if (holder != null) {
      holder.readAttributes(typeAttr);
    }
    // ConstraintLayout is a ViewGroup, and a ViewGroup skips onDraw by default; clearing
    // willNotDraw lets each draw pass reach the description check and trackOnce.
    setWillNotDraw(false);
  }

  public final void setFlag(boolean flag) {
    this.flag = flag;
  }

  @Override
  public boolean isTracking() {
    return enabled;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // A view that is detached and reattached gets its description checked and marked again.
    this.flag = true;
  }

  @Override
  public void setPerformanceDescriptionLabel(String desc) {
    ExpressionChecks.InstrumentAction((Object) desc, "desc");
    performanceDescriptionLabel = desc;
  }

  public final void setLoadInstanceId(String str) {
    ExpressionChecks.InstrumentAction((Object) str, "<set-?>");
    loadInstanceId = str;
  }

  public final void setSource(String str) {
    ExpressionChecks.InstrumentAction((Object) str, "<set-?>");
    source = str;
  }

  public final void setEventName(String str) {
    ExpressionChecks.InstrumentAction((Object) str, "<set-?>");
    eventName = str;
  }

  /**
   * Stays false until the enableTracker binding sets it, and isTracking() reports it.
   */
  public final void setEnableTracker(boolean enableTracker) {
    enabled = enableTracker;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (flag) {
      PerformanceDescriptionHolder holder = descriptionHolder;
      String s = holder == null ? null
          : holder.getDescription();
      boolean hasDescription = true;
      boolean nextFlag;
      // Example: a description of "Home" calls markDisplayed and disarms the flag; null, "" or "
      // " leave the flag armed, so the check runs again on the next draw.
      if (s == null || StringsKt.isBlank((CharSequence) s)) {
        hasDescription = false;
      }

      if (hasDescription) {
        PerformanceDescriptionHolder currentHolder = descriptionHolder;
        if (currentHolder != null) {
          currentHolder.markDisplayed();
        }

        nextFlag = false;
        this.flag = nextFlag;
      }
    }
    // Runs on every draw whatever flag holds, and passes the values as they stand at that moment.
    InterpolatorRes tracker = performanceTracker;
    if (tracker == null) {
      ExpressionChecks.throwUninitializedPropertyAccessException("d11PerformanceTracker");
      tracker = null;
    }
    tracker
        .trackOnce(performanceDescriptionLabel, loadInstanceId, source, eventName);
  }

  /**
   * The outer adapters delegate to Bindings so both routes behave alike, including ignoring null
   * strings.
   */
  @BindingAdapter({"source"})
  public static final void bindSource(D11ConstraintLayoutTracker view, String source) {
    Bindings.applySource(view, source);
  }

  @BindingAdapter({"loadInstanceId"})
  public static final void bindLoadInstanceId(D11ConstraintLayoutTracker view, String loadInstanceId) {
    Bindings.applyLoadInstanceId(view, loadInstanceId);
  }

  @BindingAdapter({"enableTracker"})
  public static final void bindEnableTracker(D11ConstraintLayoutTracker view, boolean enableTracker) {
    Bindings.applyEnableTracker(view, enableTracker);
  }

  @BindingAdapter({"eventName"})
  public static final void bindEventName(D11ConstraintLayoutTracker view, String event) {
    Bindings.applyEventName(view, event);
  }

  public static final class Bindings {
    @BindingAdapter({"enableTracker"})
    public static void applyEnableTracker(D11ConstraintLayoutTracker view, boolean enable) {
      ExpressionChecks.InstrumentAction(view, "view");
      view.setEnableTracker(enable);
    }

    @BindingAdapter({"loadInstanceId"})
    public static void applyLoadInstanceId(D11ConstraintLayoutTracker view, String loadInstanceId) {
      ExpressionChecks.InstrumentAction(view, "view");
      // A null value is skipped, so the field keeps its previous value (empty at first) and is not
      // cleared.
      if (loadInstanceId != null)
        view.setLoadInstanceId(loadInstanceId);
    }

    @BindingAdapter({"source"})
    public static void applySource(D11ConstraintLayoutTracker view, String source) {
      ExpressionChecks.InstrumentAction(view, "view");
      if (source != null)
        view.setSource(source);
    }

    @BindingAdapter({"eventName"})
    public static void applyEventName(D11ConstraintLayoutTracker view, String eventName) {
      ExpressionChecks.InstrumentAction(view, "view");
      if (eventName != null)
        view.setEventName(eventName);
    }
  }
}
