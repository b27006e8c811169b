/*
 * Holds a sequence number in a volatile field, so writes are visible across threads.
 */
package app;

class SequencedEntry {
    volatile long sequenceNumber;

    public SequencedEntry(long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }
}
