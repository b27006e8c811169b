/*
 * Abstract base for OperationCanceledException implementations, with a nested recorder contract
 * and a counter-based implementation of it. The valueOf interface records int and long events and
 * plain counts, and its valueOf() returns a ParcelCompat snapshot. Instrument keeps six counters
 * created by LongAddables, adds each event to the matching one and builds snapshots from their
 * sums. It can also absorb another recorder's snapshot.
 */
package o;

import com.google.common.cache.LongAddables;

public abstract class MessageCompat<K, V> implements OperationCanceledException<K, V>
{
    protected MessageCompat() {
    }
    
    public static final class Instrument implements valueOf
    {
        private final ParcelableCompat intSum;
        private final ParcelableCompat intMax;
        private final ParcelableCompat longCountA;
        private final ParcelableCompat longCountB;
        /**
         * Shared by both long recorders, so it totals the values passed to $values(long) and
         * valueOf(long) while longCountA and longCountB count their calls separately.
         */
        private final ParcelableCompat longSum;
        private final ParcelableCompat countOnly;
        
        public Instrument() {
            this.intSum = LongAddables.create();
            this.intMax = LongAddables.create();
            this.longCountA = LongAddables.create();
            this.longCountB = LongAddables.create();
            this.longSum = LongAddables.create();
            this.countOnly = LongAddables.create();
        }
        
        /**
         * values(int) and valueOf(int) add their argument to separate counters, intSum and intMax.
         */
        @Override
        public void values(final int n) {
            this.intSum.add(n);
        }
        
        @Override
        public void valueOf(final int n) {
            this.intMax.add(n);
        }
        
        @Override
        public void $values(final long n) {
            this.longCountA.increment();
            this.longSum.add(n);
        }
        
        @Override
        public void valueOf(final long n) {
            this.longCountB.increment();
            this.longSum.add(n);
        }
        
        @Override
        public void values() {
            this.countOnly.increment();
        }
        
        @Override
        public ParcelCompat valueOf() {
            // Each sum goes through overflowToMax before it is placed in the snapshot, so no
            // figure in a ParcelCompat is negative.
            final long values = overflowToMax(this.intSum.sum());
            final long values2 = overflowToMax(this.intMax.sum());
            final long values3 = overflowToMax(this.longCountA.sum());
            final long values4 = overflowToMax(this.longCountB.sum());
            final long values5 = overflowToMax(this.longSum.sum());
            final ParcelableCompat countOnly = this.countOnly;
            return new ParcelCompat(values, values2, values3, values4, values5, overflowToMax(countOnly.sum()));
        }
        
        /**
         * Merges by taking one snapshot of other and adding each of its six figures to a counter
         * of this recorder.
         */
        public void InstrumentAction(final valueOf other) {
            final ParcelCompat snapshot = other.valueOf();
            this.intSum.add(snapshot.Instrument());
            this.intMax.add(snapshot.$values());
            this.longCountA.add(snapshot.valueOf());
            this.longCountB.add(snapshot.InstrumentAction());
            this.longSum.add(snapshot.HaptikSDK$a());
            this.countOnly.add(snapshot.values());
        }
        
        // A negative sum means the counter overflowed, so it is reported as Long.MAX_VALUE.
        private static long overflowToMax(final long n) {
            long max;
            // For example, a sum of -5 is reported as Long.MAX_VALUE, while 42 stays 42.
            if (n < 0L) {
                max = Long.MAX_VALUE;
            }
            else {
                max = n;
            }
            return max;
        }
    }
    
    public interface valueOf
    {
        void values(final int p0);
        
        void valueOf(final int p0);
        
        void $values(final long p0);
        
        void valueOf(final long p0);
        
        void values();
        
        ParcelCompat valueOf();
    }
}
