/*
 * Viewport animation job taken from a shared pool by obtain and returned by recycleSelf. obtain
 * loads it with a controller, transformer, view, two value pairs and a duration; each update
 * interpolates between the pairs by phase, converts the point to pixels and centers the viewport
 * on it.
 */
package o;

import android.animation.ValueAnimator;
import android.view.View;

public
class PooledValueAnimator extends ViewportAnimationJob {
	
	private static InstancePool<PooledValueAnimator> POOL =
			InstancePool.create(4,
					new PooledValueAnimator(null, 0, 0, null, null, 0,
							0, 0));
	
	static {
		POOL.setRefillRatio(0.5f);
	}
	
	public static PooledValueAnimator obtain(ViewportController ownAnimator,
	                                         float fromTop, float fromTopOffset, PointTransformer bezier,
	                                         View toAnimate, float toTop, float toTopOffset, long duration) {
		
		// A pooled instance keeps fields from its last use, so each argument is written over them
		// here; fromTop and fromTopOffset become the target, toTop and toTopOffset the origin.
		PooledValueAnimator instance = POOL.acquire();
		instance.viewportController = ownAnimator;
		instance.targetX = fromTop;
		instance.targetY = fromTopOffset;
		instance.transformer = bezier;
		instance.view = toAnimate;
		instance.originX = toTop;
		instance.originY = toTopOffset;
		instance.animator.setDuration(duration);
		return instance;
	}
	
	public static void recycle(PooledValueAnimator instance) {
		POOL.release(instance);
	}
	
	public PooledValueAnimator(ViewportController ownAnimator,
	                    float fromTop, float fromTopOffset, PointTransformer bezier,
	                    View toAnimate, float toTop, float toTopOffset,
	                    long duration) {
		super(ownAnimator, fromTop, fromTopOffset, bezier, toAnimate,
				toTop, toTopOffset, duration);
	}
	
	@Override
	public void onAnimationUpdate(ValueAnimator modulator) {
		// Interpolates between origin and target by the current phase.
		points[0] = originX + (targetX - originX) * phase;
		points[1] = originY + (targetY - originY) * phase;
		// With originX 10, targetX 50 and phase 0.25, X is 10 + 40 × 0.25 = 20; valuesToPixels
		// changes the array, which centerViewport then reads.
		transformer.valuesToPixels(points);
		viewportController.centerViewport(points, view);
	}
	
	/**
	 * After recycling, a later obtain may reuse this instance, so callers must drop their
	 * reference to it.
	 */
	@Override
	public void recycleSelf() {
		recycle(this);
	}
	
	@Override
	protected InstancePool.Entry createInstance() {
		return new PooledValueAnimator(null,
				0, 0, null,
				null, 0, 0, 0);
	}
}
