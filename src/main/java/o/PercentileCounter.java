package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/*
 * Class to calculate the percentiles of a set of values efficiently.
 */
public class PercentileCounter {
    static class Sample {
        public int weight;
        public float value;
        public int index;
    }

    private static final Comparator<Sample> BY_INDEX = (x, y) -> x.index - y.index;
    private static final Comparator<Sample> BY_VALUE = (x, y) -> Float.compare(x.value, y.value);

    /**
     * Samples are pruned so their weights never sum above this.
     */
    private final int maxWeight;
    /**
     * Holds up to 5 removed samples for reuse; reset() does not return samples here.
     */
    private final Sample[] pool;
    private int poolSize;

    // List of samples sorted either by order added (for adding and pruning) or value (for percentile
    // requests)
    private final ArrayList<Sample> samples;
    /**
     * -1 means unknown, 1 means sorted by index, 0 means sorted by value.
     */
    private int sortOrder;

    private int nextIndex;
    private int totalWeight;

    /*
     * Instantiate an percentile counter with the passed maximum weight (sum of all weights).
     */
    public PercentileCounter(final int maxWeight) {
        this.maxWeight = maxWeight;
        this.pool = new Sample[5];
        this.samples = new ArrayList<>();
        this.sortOrder = -1;
    }

    /*
     * Clear all samples without changing maximum weight.
     */
    public void reset() {
        samples.clear();
        sortOrder = -1;
        nextIndex = 0;
        totalWeight = 0;
    }

    /*
     * Add a sample to the counter.  Older samples are pruned to maintain the requested max weight.
     */
    public void add(final int weight, final float value) {
        // Always insert into samples sorted by index
        sortByIndex();

        // Add sample to instance list
        Sample sample;
        if (poolSize > 0) {
            sample = pool[--poolSize];
        } else {
            sample = new Sample();
        }
        sample.index = nextIndex++;
        sample.weight = weight;
        sample.value = value;
        samples.add(sample);
        totalWeight += weight;

        // The oldest sample is dropped whole, or its weight trimmed. For example, with max 10 and
        // weights 4 and 4, adding 5 makes 13; the excess is 3, so the oldest becomes 1.
        while (totalWeight > maxWeight) {
            int excessWeight = totalWeight - maxWeight;
            sample = samples.get(0);
            if (sample.weight <= excessWeight) {
                totalWeight -= sample.weight;
                samples.remove(0);
                if (poolSize < 5) {
                    pool[poolSize++] = sample;
                }
            } else {
                sample.weight -= excessWeight;
                totalWeight -= excessWeight;
            }
        }
    }

    /*
     * Return the desired percentile value of all values in the counter.  When there are no values
     * present, return Float.NaN.
     */
    public float percentile(final float percentile) {
        // The percentile is a fraction, since it scales the total weight. For example, weights 2,
        // 3 and 5 with 0.5 give a target of 5, reached by the second smallest value.
        sortByValue();
        float percentileWeight = totalWeight * percentile;
        int pos = 0;
        for (int i = 0; i < samples.size(); i++) {
            Sample sample = samples.get(i);
            pos += sample.weight;
            if (pos >= percentileWeight) {
                return sample.value;
            }
        }
        // Reached when the fraction exceeds 1, giving the largest value, or when there are no
        // samples.
        return samples.isEmpty() ? Float.NaN : samples.get(samples.size() - 1).value;
    }

    /**
     * Only re-sorts when the order changes, so alternating add and percentile calls sort every
     * time.
     */
    private void sortByIndex() {
        if (sortOrder != 1) {
            Collections.sort(samples, BY_INDEX);
            sortOrder = 1;
        }
    }

    private void sortByValue() {
        if (sortOrder != 0) {
            Collections.sort(samples, BY_VALUE);
            sortOrder = 0;
        }
    }
}
