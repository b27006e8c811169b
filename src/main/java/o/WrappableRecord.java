/*
 * Base record that can turn itself into a WrappedRecord on demand. wrapIfNeeded returns the object
 * unchanged when it is already a WrappedRecord, so repeated calls do not nest wrappers.
 */
package o;

public abstract class WrappableRecord<T> extends AbstractRetryPolicy<T> implements MetadataLoader<T> {
    public final WrappableRecord<T> wrapIfNeeded() {
        if (!(this instanceof WrappedRecord)) {
            return new WrappedRecord<>(this);
        }
        return this;
    }
}
