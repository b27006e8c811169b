package o;

/**
 * The statistics of the values one listener has seen: how many, the smallest, the largest and their
 * mean. Immutable; o.RunningStats makes a new one for each value.
 */
public final class StatsSnapshot {
   public static final Companion Companion = new Companion();

   private final int count;
   private final double min;
   private final double max;
   private final double mean;

   public StatsSnapshot(int count, double min, double max, double mean) {
      this.count = count;
      this.min = min;
      this.max = max;
      this.mean = mean;
   }

   public final int getCount() {
      return this.count;
   }

   public final double getMin() {
      return this.min;
   }

   public final double getMax() {
      return this.max;
   }

   public final double getMean() {
      return this.mean;
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * No value seen yet: a count and mean of 0, and bounds that the first value replaces (the
       * recorder takes min(value, min) and max(value, max)).
       */
      public final StatsSnapshot empty() {
         return new StatsSnapshot(0, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, 0.0);
      }
   }
}
