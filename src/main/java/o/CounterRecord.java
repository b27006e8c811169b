/*
 * Immutable holder for three int values and a string label, all set once in the constructor and
 * returned unchanged by same-named accessors.
 */
package o;

public class CounterRecord {
    private final int firstValue;
    private final int secondValue;
    private final int thirdValue;
    private final String label;

    public CounterRecord(int firstValue, int secondValue, int thirdValue, String label) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.label = label;
    }

    public int firstValue() {
        return firstValue;
    }

    public int secondValue() {
        return secondValue;
    }

    public int thirdValue() {
        return thirdValue;
    }

    public String label() {
        return label;
    }
}
