/*
 * Callback for timestamped float-array samples, plus a separate flush signal.
 */
package o;

public interface MotionSampleListener {
	void onSample(long timestamp, float[] values);
	void onFlush();
}
