/*
 * Wraps a list of batch entries behind an abstract type. of() returns the default implementation,
 * and createConsumer builds a Consumer configured with ItemBatchEncoding.CONFIG.
 */
package app;

import java.util.List;

import o.Consumer;
import o.ObjectsCompat;

public abstract class ItemBatch {
    public abstract List<BatchEntry> getItems();

    public static ItemBatch of(List<BatchEntry> list) {
        return new DefaultItemBatch(list);
    }

    public static Consumer createConsumer() {
        return new ObjectsCompat()
                .valueOf(ItemBatchEncoding.CONFIG)
                .$values(true)
                .valueOf();
    }
}
