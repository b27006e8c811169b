/*
 * Pools ListPopupWindow$PopupDataSetObserver entries, each a slice of size bytes. The constructor
 * can preallocate entries that share one buffer. Instrument pops a free entry or creates one with
 * its own array, and the two valueOf/$values overloads push entries back. The no-argument valueOf
 * trims the free stack against watermark, and values(int) sets that watermark. All mutating
 * methods lock on this.
 */
package o;

import java.util.Arrays;

public final class MenuItemHoverListener implements ListPopupWindow$ListSelectorHider
{
    private final byte[] buffer;
    private final int size;
    private final boolean pooled;
    /**
     * Free stack: slots below available hold entries and the rest are null.
     */
    private ListPopupWindow$PopupDataSetObserver[] pool;
    /**
     * Bound used by the trim; lowering it through values(int) triggers a trim.
     */
    private int watermark;
    private int available;
    /**
     * Entries handed out and not yet returned.
     */
    private int allocated;
    
    public MenuItemHoverListener(final boolean b, final int n) {
        this(b, n, 0);
    }
    
    public MenuItemHoverListener(final boolean pooled, final int size, final int available) {
        int i = 0;
        setAutoSizeTextTypeWithDefaults.$values(size > 0);
        setAutoSizeTextTypeWithDefaults.$values(available >= 0);
        this.pooled = pooled;
        this.size = size;
        this.available = available;
        // 100 spare slots beyond the preallocated entries leave room for entries created on demand
        // before the array has to grow.
        this.pool = new ListPopupWindow$PopupDataSetObserver[available + 100];
        if (available > 0) {
            // One shared buffer backs every preallocated entry; entry i starts at offset i * size,
            // so size 64 gives offsets 0, 64 and 128.
            this.buffer = new byte[available * size];
            while (i < available) {
                this.pool[i] = new ListPopupWindow$PopupDataSetObserver(this.buffer, i * size);
                ++i;
            }
        }
        else {
            this.buffer = null;
        }
    }
    
    /**
     * When pooled, drops the watermark to zero, which through values(int) trims the free stack.
     */
    public void InstrumentAction() {
        synchronized (this) {
            if (this.pooled) {
                this.values(0);
            }
        }
    }
    
    /**
     * Trims only when the new watermark is lower than the old one; raising it never frees entries.
     */
    public void values(final int n) {
        synchronized (this) {
            final boolean b = n < this.watermark;
            this.watermark = n;
            if (b) {
                this.valueOf();
            }
        }
    }
    
    /**
     * Takes from the top of the free stack when it has entries. Otherwise it creates an entry with
     * its own size-byte array and doubles pool once outstanding entries exceed its length, so pool
     * can still hold every entry when all are returned.
     */
    @Override
    public ListPopupWindow$PopupDataSetObserver Instrument() {
        synchronized (this) {
            ++this.allocated;
            ListPopupWindow$PopupDataSetObserver values;
            if (this.available > 0) {
                final ListPopupWindow$PopupDataSetObserver[] pool = this.pool;
                final int available = this.available - 1;
                this.available = available;
                values = setAutoSizeTextTypeWithDefaults.$values(pool[available]);
                this.pool[this.available] = null;
            }
            else {
                values = new ListPopupWindow$PopupDataSetObserver(new byte[this.size], 0);
                if (this.allocated > this.pool.length) {
                    this.pool = Arrays.copyOf(this.pool, this.pool.length * 2);
                }
            }
            return values;
        }
    }
    
    /**
     * Pushes one returned entry and wakes threads waiting on this object.
     */
    @Override
    public void valueOf(final ListPopupWindow$PopupDataSetObserver observer) {
        synchronized (this) {
            this.pool[this.available++] = observer;
            --this.allocated;
            this.notifyAll();
        }
    }
    
    /**
     * Walks a chain of returned nodes through valueOf until null, pushing each node's entry, then
     * notifies once.
     */
    @Override
    public void $values(ListPopupWindow$ListSelectorHider.values node) {
        synchronized (this) {
            while (node != null) {
                this.pool[this.available++] = node.$values();
                --this.allocated;
                node = node.valueOf();
            }
            this.notifyAll();
        }
    }
    
    /**
     * Shrinks the free stack to a target computed from watermark and size, minus the entries still
     * out; nothing happens when the target is not below available.
     */
    @Override
    public void valueOf() {
        synchronized (this) {
            int target = Math.max(0, createDefaultButtonColorStateList.InstrumentAction(this.watermark, this.size) - this.allocated);
            if (target >= this.available) {
                return;
            }
            if (this.buffer != null) {
                // Move entries backed by the preallocated buffer to the front so those are the ones kept.
                int low = 0;
                int high = this.available - 1;
                // For a stack of heap, buffer, heap, buffer: low 0 and high 3 swap, low then moves
                // to 2 and high drops to 1, leaving two buffer entries in front with low at 2.
                while (low <= high) {
                    final ListPopupWindow$PopupDataSetObserver lowEntry = setAutoSizeTextTypeWithDefaults.$values(this.pool[low]);
                    if (lowEntry.$values == this.buffer) {
                        ++low;
                    }
                    else {
                        final ListPopupWindow$PopupDataSetObserver highEntry = setAutoSizeTextTypeWithDefaults.$values(this.pool[high]);
                        if (highEntry.$values != this.buffer) {
                            --high;
                        }
                        else {
                            this.pool[low++] = highEntry;
                            this.pool[high--] = lowEntry;
                        }
                    }
                }
                // Buffer-backed entries are never dropped: with low 2 and a computed target of 0,
                // two entries stay.
                target = Math.max(target, low);
                if (target >= this.available) {
                    return;
                }
            }
            // Nulls the dropped slots so those entries can be garbage collected.
            Arrays.fill(this.pool, target, this.available, null);
            this.available = target;
        }
    }
    
    /**
     * Bytes currently handed out; three outstanding entries of 64 bytes give 192.
     */
    public int values() {
        synchronized (this) {
            return this.allocated * this.size;
        }
    }
    
    @Override
    public int $values() {
        return this.size;
    }
}
