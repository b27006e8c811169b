package o;

public class LazyValue<T> implements SparseLongArrayKt$keyIterator$1<T> {

    private static final Object UNINITIALIZED = new Object();

    private volatile SparseLongArrayKt$keyIterator$1<T> initializer;

    private volatile Object value = UNINITIALIZED;

    public LazyValue(SparseLongArrayKt$keyIterator$1<T> initializer) {
        this.initializer = initializer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T InstrumentAction() {
        Object temp = value;
        // The unlocked volatile read skips the lock once set; rechecking under the lock keeps the
        // initializer from running twice.
        if (temp == UNINITIALIZED) {
            synchronized (this) {
                temp = value;
                if (temp == UNINITIALIZED) {
                    temp = initializer.InstrumentAction();
                    value = temp;
                    // Dropping the initializer releases whatever it holds. If it throws, value
                    // stays UNINITIALIZED and the next call retries.
                    initializer = null;
                }
            }
        }

        return (T) temp;
    }
}
