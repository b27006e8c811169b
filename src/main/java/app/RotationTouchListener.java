/*
 * Turns drag gestures on a view into a rotation offset. Touches go to a GestureDetector, which
 * calls onDown to record the start point and onScroll to add up movement. Each drag delta is
 * divided by scale and rotated by the current device angle into surface space. It is then added to
 * the shared offset, with the vertical part clamped to plus or minus 45, and reported to the
 * callback. Single taps go to the callback, and orientation updates replace the angle used for
 * later drags.
 */
package app;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class RotationTouchListener extends GestureDetector.SimpleOnGestureListener
implements View.OnTouchListener, DeviceOrientation.Listener
{
	public interface Callback
	{
		boolean onSingleTap();
		
		void onRotationChanged(PointF offsetRotation);
	}
	
	private static final float MAX_VERTICAL_ROTATION = 45.0F;
	
	private final Callback callback;
	
	private final GestureDetector detector;
	
	private final float scale;
	
	private final PointF lastPoint = new PointF();
	
	private final PointF offset = new PointF();
	private volatile float angle; // used by another thread
	
	public RotationTouchListener(Context context, Callback callback, float scale)
	{
		this.callback = callback;
		this.scale = scale;
		detector = new GestureDetector(context, this);
		// Starts at pi, so until an orientation update arrives the cosine is -1 and the sine is 0.
		this.angle = (float) Math.PI;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		return detector.onTouchEvent(event);
	}
	
	@Override
	public boolean onDown(MotionEvent e)
	{
		lastPoint.set(e.getX(), e.getY());
		// Returning true claims the gesture, so the detector goes on to deliver scroll and tap
		// events.
		return true;
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		float dx = (e2.getX() - lastPoint.x) / scale;
		float dy = (e2.getY() - lastPoint.y) / scale;
		
		lastPoint.set(e2.getX(), e2.getY());
		
		// Force delta to surface space.
		double angle = this.angle;
		float surfaceX = (float) Math.cos((double) angle),
				surfaceY = (float) Math.sin((double) angle);
		
		// With angle pi, dx 10 and dy 4: cos is -1 and sin is 0, so offset.x grows by 10 and
		// offset.y drops by 4.
		offset.x -= dx * surfaceX - dy * surfaceY;
		offset.y += dx * surfaceY + dy * surfaceX;
		
		// Clamp the vertical values.
		offset.y = Math.max(-MAX_VERTICAL_ROTATION, Math.min(MAX_VERTICAL_ROTATION, offset.y));
		
		// The same PointF instance is passed on every call, so a callback that keeps it sees later
		// drags change it.
		callback.onRotationChanged(offset);
		
		return true;
	}
	
	@Override
	public boolean onSingleTapUp(MotionEvent e)
	{
		return callback.onSingleTap();
	}
	
	@Override
	public void onOrientationChanged(float[] matrix, float angle)
	{
		// Stores the negated angle; onScroll reads it through the volatile field on its next call.
		this.angle = (float) -angle;
	}
}
