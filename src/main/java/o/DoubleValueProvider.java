package o;

public interface DoubleValueProvider {

    /**
     * Returns the current value as a double each time it is called.
     */
    double getValue();
}
