/*
 * Holds a frame's index, start time and duration, all fixed once the constructor sets them.
 */
package o;

public class FrameData {

  public final int index;
  public final float startTime;
  public final float duration;

  public FrameData(int index, float startTime, float duration) {
    this.index = index;
    this.startTime = startTime;
    this.duration = duration;
  }

}
