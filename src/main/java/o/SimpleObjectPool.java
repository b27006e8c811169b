package o;

import androidx.core.util.Pools;

/**
 * To get rid of memory allocation when we need an object instance we will use {@link SimpleObjectPool}.
 */
public class SimpleObjectPool<T> implements Pools.Pool<T> {

  /**
   * Pool of objects.
   */
  private final Object[] pool;

  /**
   * Current non-null members of the pool.
   */
  private int size = 0;

  /**
   * Capacity is fixed. A maxPoolSize of 0 makes every release return false, and a negative size
   * throws NegativeArraySizeException.
   */
  public SimpleObjectPool(int maxPoolSize) {
    this.pool = new Object[maxPoolSize];
  }

  /**
   * Last in, first out: the most recently released instance comes back first.
   */
  @Override
  public T acquire() {
    synchronized (this) {
      // If there are no elements in the pool:
      if (this.size == 0) {
        // Return `null`, because the pool is empty.
        return null;
      }

      // If there are elements in pool - reduce its size:
      this.size--;

      // Get the last object from the pool (`size` points to the first null element).
      @SuppressWarnings("unchecked") T instance = (T) this.pool[this.size];

      // Erase the place where the object was saved from memory.
      this.pool[this.size] = null;

      return instance;
    }
  }

  @Override
  public boolean release(T instance) {
    synchronized (this) {
      // If pool is full, return `false`:
      if (this.size == this.pool.length) {
        return false;
      }

      // Increment the size of pool and put an object in the last "free" place.
      this.pool[this.size] = instance;
      this.size++;

      // Return `true` meaning that we successfully stored the object.
      return true;
    }
  }

  public void clear() {
    synchronized (this) {
      // Only the occupied slots need clearing, because slots from size onward are already null.
      for (int i = 0; i < this.size; i++) {
        this.pool[i] = null;
      }
      this.size = 0;
    }
  }

}
