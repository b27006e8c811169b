package common;

import android.content.res.TypedArray;

/**
 * A tracker view's description from its layout (performanceDescription); when the view first
 * draws it, the time is sent to the performance pipeline under that description.
 */
public final class PerformanceDescriptionHolder {
    private String description;

    public void readAttributes(TypedArray attributes) {
        try {
            description = attributes.getString(R.styleable.PerformanceTrackerViewAttr_performanceDescription);
        } finally {
            attributes.recycle();
        }
    }

    public String getDescription() {
        return description;
    }

    public void markDisplayed() {
        shared.PerformanceTracker.INSTANCE.track(description, String.valueOf(System.currentTimeMillis()));
    }
}
