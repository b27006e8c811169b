package o;

import o.WindowInsetsCompat$BuilderImpl29;

/**
 * Value sources split by type: one yields an int, the other an object.
 */
public interface TypedValueProvider extends ValueProvider {

    public interface IntSource extends TypedValueProvider {
        int value();
    }

    public interface ObjectSource extends TypedValueProvider {
        WindowInsetsCompat$BuilderImpl29 get();
    }
}
