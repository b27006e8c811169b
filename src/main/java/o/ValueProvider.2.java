package o;

public interface ValueProvider {

    /**
     * Returns the current value as a double each time it is called.
     */
    double getValue();
}
