/*
 * Interface with a hasNext check and first and last accessors, plus a shared instance that holds
 * nothing.
 */
package common;

import java.util.NoSuchElementException;

public interface RangeIterator
{
    /**
     * EMPTY always reports no next element and throws NoSuchElementException from both first and
     * last.
     */
    public static final RangeIterator EMPTY = new RangeIterator() {
        @Override
        public boolean hasNext() {
            return false;
        }
        
        @Override
        public long last() {
            throw new NoSuchElementException();
        }
        
        @Override
        public long first() {
            throw new NoSuchElementException();
        }
    };
    
    boolean hasNext();
    
    long last();
    
    long first();
}
