/*
 * A RelativeLayout that passes its description label, load instance id, source and event name to
 * its own InterpolatorRes tracker on every draw, and acts as the tracker's gate through
 * isTracking(). It has no description holder or display flag. The tracking values start empty, and
 * isTracking() stays false until setEnableTracker(true) is called.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.LinkedHashMap;

import common.PerformanceTrackable;
import o.InterpolatorRes;
import o.ExpressionChecks;

public final class D11RelativeLayoutTracker extends RelativeLayout implements InterpolatorRes.TrackingGate,
    PerformanceTrackable {

  private String loadInstanceId;
  private String source;
  private String eventName;
  private boolean enabled;
  private InterpolatorRes performanceTracker;
  private String performanceDescriptionLabel;

  public D11RelativeLayoutTracker(Context context) {
    super(context);
    ExpressionChecks.InstrumentAction(context, "context");
    loadInstanceId = "";
    source = "";
    eventName = "";
    performanceDescriptionLabel = "";
    new LinkedHashMap();
  }

  public D11RelativeLayoutTracker(Context context, AttributeSet attrs) {
    super(context, attrs);
    ExpressionChecks.InstrumentAction(context, "context");
    ExpressionChecks.InstrumentAction(attrs, "attr");
    new LinkedHashMap();
    loadInstanceId = "";
    source = "";
    eventName = "";
    performanceDescriptionLabel = "";
    // The tracker exists only after the attribute constructor; after the Context-only constructor
    // it stays null and onDraw reports it through throwUninitializedPropertyAccessException.
    performanceTracker = new InterpolatorRes();
    performanceTracker.setGate((InterpolatorRes.TrackingGate) this);
    // RelativeLayout skips onDraw by default, and without this call trackOnce would never
    // run.
    setWillNotDraw(false);
  }

  /**
   * The setters overwrite their values on each call, and the next draw passes the new values to
   * trackOnce.
   */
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
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Every draw reaches the tracker, with the values as they stand at that moment.
    InterpolatorRes tracker = performanceTracker;
    if (tracker == null) {
      ExpressionChecks.throwUninitializedPropertyAccessException("d11PerformanceTracker");
      tracker = null;
    }
    tracker.trackOnce(performanceDescriptionLabel, loadInstanceId, source, eventName);
  }

  @Override
  public void setPerformanceDescriptionLabel(String desc) {
    ExpressionChecks.InstrumentAction((Object) desc, "desc");
    performanceDescriptionLabel = desc;
  }
}
