package o;

/**
 * Told the running statistics of a StatsRecorder's values each time a value is recorded.
 */
public interface StatsListener {
   void onStats(StatsSnapshot stats);
}
