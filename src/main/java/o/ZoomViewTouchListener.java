/*
 * Forwards every touch on the view, together with the shared scale detector, to the zoom view's
 * handleTouch.
 */
package o;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.app.dream11.pdfviewer.ZoomView;

public final class ZoomViewTouchListener implements View.OnTouchListener {
   public final ScaleGestureDetector detector;
   public final ZoomView zoomView;

   public ZoomViewTouchListener(ZoomView zoomView, ScaleGestureDetector detector) {
      this.zoomView = zoomView;
      this.detector = detector;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // Whatever handleTouch returns is reported as whether the event was consumed.
      return this.zoomView.handleTouch(this.detector, event);
   }
}
