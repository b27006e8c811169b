/*
 * A FrameLayout that passes its description label, load instance id, source and event name to its
 * own InterpolatorRes tracker on every draw, and serves as the tracker's gate through
 * isTracking(). Built from XML, it has a PerformanceDescriptionHolder read
 * PerformanceTrackerViewAttr. While flag is armed, a non-blank description calls markDisplayed and
 * disarms it, and onAttachedToWindow or setFlag re-arms it.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;

import common.PerformanceDescriptionHolder;
import common.PerformanceTrackable;
import o.InterpolatorRes;
import common.R;
import kotlin.text.StringsKt;
import o.ExpressionChecks;

public final class D11FrameLayoutTracker extends FrameLayout implements InterpolatorRes.TrackingGate,
    PerformanceTrackable {

  private String loadInstanceId;
  private String source;
  private String eventName;
  private boolean enabled;
  private String performanceDescriptionLabel;
  private InterpolatorRes performanceTracker;
  private PerformanceDescriptionHolder descriptionHolder;
  /**
   * Armed at creation and on attach; disarmed after markDisplayed, so a blank description keeps
   * the check running on later draws.
   */
  private boolean flag;

  public D11FrameLayoutTracker(Context context) {
    super(context);
    ExpressionChecks.InstrumentAction(context, "context");
    loadInstanceId = "";
    source = "";
    eventName = "";
    performanceDescriptionLabel = "";
    flag = true;
    new LinkedHashMap();
  }

  public D11FrameLayoutTracker(Context context, AttributeSet attrs) {
    super(context, attrs);
    ExpressionChecks.InstrumentAction(context, "context");
    ExpressionChecks.InstrumentAction(attrs, "attr");
    new LinkedHashMap();
    loadInstanceId = "";
    source = "";
    eventName = "";
    performanceDescriptionLabel = "";
    flag = true;
    descriptionHolder = new PerformanceDescriptionHolder();
    performanceTracker = new InterpolatorRes();
    // Only this constructor creates the tracker and the holder; with the Context-only constructor,
    // onDraw throws through throwUninitializedPropertyAccessException.
    performanceTracker.setGate((InterpolatorRes.TrackingGate) this);
    TypedArray typeAttr = context.obtainStyledAttributes(attrs, R.styleable.PerformanceTrackerViewAttr);
    ExpressionChecks.$values(typeAttr, "context.obtainStyledAttr\u2026rformanceTrackerViewAttr)");
    PerformanceDescriptionHolder holder = descriptionHolder;
    if (holder != null) {
      holder.readAttributes(typeAttr);
    }

    // FrameLayout is a ViewGroup, which skips onDraw by default; without this, neither
    // markDisplayed nor trackOnce would run.
    setWillNotDraw(false);
  }

  public final void setFlag(boolean flag) {
    this.flag = flag;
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
   * Stays false until this setter is called, and isTracking() reports it.
   */
  public final void setEnableTracker(boolean enableTracker) {
    enabled = enableTracker;
  }

  @Override
  public boolean isTracking() {
    return enabled;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Each attach re-arms the check, so the description is marked again after the view is
    // reattached.
    flag = true;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (flag) {
      PerformanceDescriptionHolder holder = descriptionHolder;
      String s = holder == null ? null : holder.getDescription();
      boolean hasDescription = true;
      boolean nextFlag;
      // Example: "Scores" is non-blank, so markDisplayed runs and flag turns false; null or "  "
      // leave flag true for the next draw.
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
    // Runs on every draw regardless of flag, using the label and values the setters last stored.
    InterpolatorRes tracker = performanceTracker;
    if (tracker == null) {
      ExpressionChecks.throwUninitializedPropertyAccessException("d11PerformanceTracker");
      tracker = null;
    }

    tracker
        .trackOnce(performanceDescriptionLabel, loadInstanceId, source, eventName);
  }

  @Override
  public void setPerformanceDescriptionLabel(String desc) {
    ExpressionChecks.InstrumentAction((Object) desc, "desc");
    performanceDescriptionLabel = desc;
  }
}
