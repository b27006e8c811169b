package o;

/**
 * Takes a stream of measured values and keeps listeners told of their running statistics
 * (o.RunningStats records each value and tells every listener added).
 */
public interface StatsRecorder {
   void record(double value);

   void addListener(StatsListener listener);
}
