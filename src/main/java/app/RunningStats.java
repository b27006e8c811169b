/*
 * Accumulates count, mean, sum of squared deviations, min and max over doubles added one at a
 * time, then packages them as a Guava Stats. Every addAll overload converts its values to double
 * and funnels them through add(), so all updates share one path. Once a non-finite value arrives,
 * the mean is updated through combine(), and the sum of squares becomes NaN and stays NaN.
 */
package app;

import com.google.common.math.Stats;
import com.google.common.primitives.Doubles;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;

public final class RunningStats {
    private long count = 0L;
    private double mean = 0.0;
    private double sumOfSquaresOfDeltas = 0.0;
    /**
     * Both start as NaN but are overwritten by the first add, so Math.min and Math.max never see
     * the initial NaN.
     */
    private double min = Double.NaN;
    private double max = Double.NaN;

    public void add(double d) {
        long l = this.count;
        // The first value sets mean, min and max directly, since there is no prior mean to take a
        // delta from.
        if (l == 0L) {
            this.count = 1L;
            this.mean = d;
            this.min = d;
            this.max = d;
            // A non-finite first value poisons the sum of squares at once, the same as the later
            // branch does.
            if (!Doubles.isFinite(d)) {
                this.sumOfSquaresOfDeltas = Double.NaN;
            }
        } else {
            this.count = l + 1L;
            if (Doubles.isFinite(d) && Doubles.isFinite(this.mean)) {
                // Welford's online update of mean and sum of squared deltas
                double d2 = this.mean;
                double d3 = d - d2;
                // For example, with count 1 and mean 2, adding 4 gives d3 = 2, count 2, mean 3,
                // and sum of squares += 2 × (4 − 3) = 2.
                this.mean = d2 + d3 / (double)this.count;
                this.sumOfSquaresOfDeltas += d3 * (d - this.mean);
            } else {
                this.mean = RunningStats.combine(this.mean, d);
                this.sumOfSquaresOfDeltas = Double.NaN;
            }
            // Math.min and Math.max propagate NaN, so a single NaN input leaves min and max NaN
            // from then on.
            this.min = Math.min(this.min, d);
            this.max = Math.max(this.max, d);
        }
    }

    public void addAll(Iterable<? extends Number> iterable) {
        for (Number number : iterable) {
            this.add(number.doubleValue());
        }
    }

    public void addAll(Iterator<? extends Number> iterator) {
        while (iterator.hasNext()) {
            this.add(((Number)iterator.next()).doubleValue());
        }
    }

    public void addAll(double ... arrd) {
        int n = arrd.length;
        for (int i = 0; i < n; ++i) {
            this.add(arrd[i]);
        }
    }

    public void addAll(int ... arrn) {
        int n = arrn.length;
        for (int i = 0; i < n; ++i) {
            this.add((double)arrn[i]);
        }
    }

    /**
     * Longs whose magnitude exceeds 2⁵³ may round when converted to double.
     */
    public void addAll(long ... arrl) {
        int n = arrl.length;
        for (int i = 0; i < n; ++i) {
            this.add((double)arrl[i]);
        }
    }

    public Stats stats() {
        // Stats' own constructor is not public: it is read back from its little-endian form.
        return Stats.fromByteArray(ByteBuffer.allocate(Long.BYTES + 4 * Double.BYTES).order(ByteOrder.LITTLE_ENDIAN)
                .putLong(this.count).putDouble(this.mean).putDouble(this.sumOfSquaresOfDeltas)
                .putDouble(this.min).putDouble(this.max).array());
    }

    // Mean to use once a non-finite value is involved.
    public static double combine(double d, double d2) {
        // When the current mean is finite, the new non-finite value takes over. For example, mean
        // 5 plus +Infinity gives +Infinity.
        if (Doubles.isFinite(d)) {
            return d2;
        }
        // A non-finite mean is kept when the new value is finite or identical. So +Infinity
        // followed by +Infinity stays +Infinity, while +Infinity followed by −Infinity gives NaN.
        if (Doubles.isFinite(d2) || d == d2) {
            return d;
        }
        return Double.NaN;
    }
}
