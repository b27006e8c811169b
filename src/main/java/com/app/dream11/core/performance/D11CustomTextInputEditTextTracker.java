/*
 * A CustomTextInputEditText that passes its description label and tracking values to its own
 * InterpolatorRes tracker on every draw, with this view set as the tracker's gate. It has no
 * description holder and no display flag. It also has no setters for load id, source, event name
 * or the enabled state, so these keep their constructor values: empty strings and false.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.app.dream11.ui.CustomTextInputEditText;

import java.util.LinkedHashMap;

import common.PerformanceTrackable;
import o.InterpolatorRes;
import o.ExpressionChecks;

public final class D11CustomTextInputEditTextTracker extends CustomTextInputEditText implements
    InterpolatorRes.TrackingGate, PerformanceTrackable {

  private String loadInstanceId;
  private String source;
  private String eventName;
  private boolean enabled;
  private InterpolatorRes performanceTracker;
  private String performanceDescriptionLabel;

  public D11CustomTextInputEditTextTracker(Context context) {
    super(context);
    ExpressionChecks.InstrumentAction(context, "context");
    loadInstanceId = "";
    source = "";
    eventName = "";
    performanceDescriptionLabel = "";
    new LinkedHashMap();
  }

  public D11CustomTextInputEditTextTracker(Context context, AttributeSet attrs) {
    super(context, attrs);
    ExpressionChecks.InstrumentAction(context, "context");
    ExpressionChecks.InstrumentAction(attrs, "attrs");
    new LinkedHashMap();
    loadInstanceId = "";
    source = "";
    eventName = "";
    performanceDescriptionLabel = "";
    // Only the attribute constructor creates the tracker; after the Context-only constructor
    // onDraw reports it missing through throwUninitializedPropertyAccessException. A text field
    // draws its own content, so no setWillNotDraw call precedes this.
    performanceTracker = new InterpolatorRes();
    performanceTracker.setGate((InterpolatorRes.TrackingGate) this);
  }

  @Override
  public boolean isTracking() {
    return enabled;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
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
