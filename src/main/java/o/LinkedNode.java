/*
 * Node of a concurrent doubly linked list. _next is set once by compare-and-set from null, _prev
 * changes through an atomic field updater, and a subclass reports through isRemoved whether the
 * node is logically gone. remove splices out a node already marked removed by linking its nearest
 * live predecessor and successor, and retries while either of them is itself removed. A next value
 * equal to Closed.marker() reads as no successor.
 */
package o;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LinkedNode<N extends LinkedNode<N>> {
   
    /**
     * Null until a successor is linked; getNextNode reads the closed marker held here as no
     * successor.
     */
    private volatile Object _next = null;
    /**
     * Becomes null once clearPrev runs; the CAS loop in remove leaves a null prev untouched.
     */
    private volatile Object _prev;
    
    private static final AtomicReferenceFieldUpdater PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_prev");
    private static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_next");
    
    public LinkedNode(N context) {
        _prev = context;
    }
    
    private final Object getNextRaw() {
        return this._next;
    }
    
    /**
     * Succeeds only while no next value is set, so this call can link a successor just once; false
     * means another value is already in place.
     */
    public final boolean casNext(N context) {
        return NEXT_UPDATER.compareAndSet(this, null, context);
    }
    
    public final boolean isTail() {
        return this.getNextNode() == null;
    }
    
    public abstract boolean isRemoved();
    
    public final N getPrev() {
        return (N) this._prev;
    }
    
    /**
     * lazySet publishes the null without a full fence, so other threads may briefly still see the
     * old predecessor.
     */
    public final void clearPrev() {
        PREV_UPDATER.lazySet(this, null);
    }
    
    /**
     * Precondition: this node is already marked removed and is not the tail; both are asserted
     * only with coroutines' assertions on.
     */
    public final void remove() {
        LinkedNode context   = null;
        LinkedNode subcontext = null;
        
        if (kotlinx.coroutines.DebugKt.getASSERTIONS_ENABLED() && !this.isRemoved()) {
            throw new AssertionError();
        }
        if (kotlinx.coroutines.DebugKt.getASSERTIONS_ENABLED() && !(!this.isTail())) {
            throw new AssertionError();
        }
        // Relink the nearest live neighbours until neither of them is removed
        do {
            context   = this.findPrevAlive();
            subcontext = this.findNextAlive();
            Object p;
            // Retries until the live successor's prev points at the live predecessor, and gives up
            // if that prev has been cleared to null.
            while ((p = subcontext._prev) != null && !PREV_UPDATER.compareAndSet(subcontext, p, context)) { }
            // A null predecessor means no live node precedes this one, so only the successor's
            // back link is updated.
            if (context != null) {
                context._next = subcontext; 
            }
        } while ((subcontext.isRemoved() && !subcontext.isTail()) || (context != null && context.isRemoved()));
    }
    
    /**
     * Walks back through removed nodes via _prev, and returns null when it passes the first node
     * or reaches a cleared prev.
     */
    private final N findPrevAlive() {
        LinkedNode context = this.getPrev();
        while (context != null && context.isRemoved()) {
            context = (LinkedNode) context._prev;
        }
        return (N) context;
    }
    
    private final N findNextAlive() {
        // Returns the first live node ahead, or the tail when all are removed. Every node visited must be non-null.
        if (kotlinx.coroutines.DebugKt.getASSERTIONS_ENABLED() && !(!this.isTail())) {
            throw new AssertionError();
        }
        LinkedNode context = this.getNextNode();
        kotlin.jvm.internal.Intrinsics.checkNotNull(context);
        // The walk stops at the tail even if the tail is removed, so the result can itself be
        // removed; the loop condition in remove allows for that.
        while (context.isRemoved() && context.getNextNode() != null) {
            context = context.getNextNode();
            kotlin.jvm.internal.Intrinsics.checkNotNull(context);
        }
        return (N) context;
    }
    
    public final N getNextNode() {
        Object context = LinkedNode.getNext(this);
        return context == Closed.marker() ? null : (N) context;
    }
    
    public final static Object getNext(LinkedNode linkedNode) {
        return linkedNode.getNextRaw();
    }
}
