/*
 * WebView with no scrollbars, fading edges, overscroll or background, whose measured size comes
 * from fixed dp values or screen percentages rather than from its parent.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.webkit.WebView;

public class LongSparseArray extends WebView {
  public final Point size = new Point();
  private int widthDp;
  private int heightDp;
  private int widthPercent;
  private int heightPercent;

  public LongSparseArray(Context context, int widthDp, int heightDp,
      int widthPercent, int heightPercent) {
    super(context);
    this.widthDp = widthDp;
    this.heightDp = heightDp;
    this.widthPercent = widthPercent;
    this.heightPercent = heightPercent;

    setHorizontalScrollBarEnabled(false);
    setVerticalScrollBarEnabled(false);
    setHorizontalFadingEdgeEnabled(false);
    setVerticalFadingEdgeEnabled(false);
    setOverScrollMode(OVER_SCROLL_NEVER);
    setBackgroundColor(Color.TRANSPARENT);

    setId(188293);
  }

  @Override public boolean performClick() {
    return super.performClick();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The size from super.onMeasure is overwritten: setMeasuredDimension uses whatever updateSize
    // computes, regardless of the measure specs.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    updateSize();
    setMeasuredDimension(size.x, size.y);
  }

  public void updateSize() {
    // A non-zero dp value takes precedence over the percentage; for example widthDp 0 with
    // widthPercent 50 on a 1080-pixel-wide display gives 540, while widthDp 200 at density 2 gives
    // 400, and results are truncated to int.
    if (widthDp != 0) {
      size.x = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp,
          getResources().getDisplayMetrics());
    } else {
      DisplayMetrics dm = getResources().getDisplayMetrics();
      size.x = (int) (dm.widthPixels * widthPercent / 100f);
    }

    if (heightDp != 0) {
      size.y = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp,
          getResources().getDisplayMetrics());
    } else {
      DisplayMetrics dm = getResources().getDisplayMetrics();
      size.y = (int) (dm.heightPixels * heightPercent / 100f);
    }
  }
}
