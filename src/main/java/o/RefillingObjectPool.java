package o;

/**
 * A pool of reusable objects of one kind (MPPointF keeps its x/y points here). When it
 * runs dry it refills itself with fresh objects made by the model object's newInstance, as many as
 * the refill factor's share of the capacity (at least one); released objects go back in, and the
 * pool grows when more are released than it holds.
 */
public final class RefillingObjectPool<T extends RefillingObjectPool.values> {
    private final values modelObject;
    private int capacity;
    private Object[] objects;
    private int top = -1;
    private float refillFactor = 1.0F;

    private RefillingObjectPool(int capacity, values modelObject) {
        if (capacity < 1) {
            throw new IllegalArgumentException("capacity < 1: " + capacity);
        }
        this.capacity = capacity;
        this.objects = new Object[capacity];
        this.modelObject = modelObject;
    }

    public static <T extends values> RefillingObjectPool<T> create(int capacity, values modelObject) {
        return new RefillingObjectPool<>(capacity, modelObject);
    }

    /** The share (0..1] of the capacity made afresh each time the pool runs dry. */
    public void setRefillFactor(float refillFactor) {
        float factor = refillFactor;
        if (factor > 1.0F) {
            factor = 1.0F;
        } else if (factor < 0.0F) {
            factor = 0.0F;
        }
        this.refillFactor = factor;
    }

    @SuppressWarnings("unchecked")
    public synchronized T acquire() {
        if (top == -1 && refillFactor > 0.0F) {
            refill(refillFactor);
        }
        if (top == -1) {
            return (T) modelObject.newInstance();
        }
        T result = (T) objects[top];
        objects[top] = null;
        top--;
        return result;
    }

    public synchronized void release(T object) {
        if (top + 1 >= capacity) {
            capacity *= 2;
            Object[] grown = new Object[capacity];
            System.arraycopy(objects, 0, grown, 0, objects.length);
            objects = grown;
        }
        top++;
        objects[top] = object;
    }

    private void refill(float factor) {
        int count = Math.max(1, (int) (capacity * factor));
        for (int i = 0; i < count && top + 1 < capacity; i++) {
            top++;
            objects[top] = modelObject.newInstance();
        }
    }

    /** An object the pool can hold; newInstance makes a fresh one of the same kind. */
    public abstract static class values {
        protected abstract values newInstance();
    }
}
