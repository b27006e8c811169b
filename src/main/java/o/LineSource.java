/*
 * Exposes a BufferedReader as a lazy Kotlin Sequence of lines. Each iterator() call creates a
 * LineIterator that reads one line ahead in hasNext, caches it in nextLine and hands it out from
 * next. Every iterator shares the same reader, so a line consumed by one iterator is not seen by
 * another, and nothing here closes the reader.
 */
package o;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

/**
 * Wraps the reader to provide {@code Iterator<String>}.
 */
final class LineSource implements Sequence<String> {

    public LineSource(BufferedReader reader) {
        RuntimeChecks.checkParameterNotNull(reader, "reader");
        this.reader = reader;
    }

    public final class LineIterator implements Iterator, KMappedMarker {
        private String nextLine;
        private boolean endOfInput;

        LineIterator() {
        }

        @Override
        public Object next() {
            return (Object)this.nextLine();
        }

        /**
         * Repeated calls reuse the cached line and read nothing more. A read happens only when the
         * cache is empty, and a null from readLine sets endOfInput, so later calls return false
         * without touching the reader again.
         */
        @Override
        public boolean hasNext() {
            try {
                if (this.nextLine != null) {
                    return true;
                } else if (this.endOfInput) {
                    return false;
                } else {
                    String line = reader.readLine();
                    nextLine = line;
                    if (line == null) {
                        endOfInput = true;
                        return false;
                    }

                    return true;
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Calling hasNext first makes nextLine work even when the caller skipped hasNext. Clearing
         * the cache after taking the line forces the next hasNext to read a new one.
         */
        public String nextLine() {
            if (!this.hasNext()) {
                throw (new NoSuchElementException());
            } else {
                String result = this.nextLine;
                this.nextLine = null;

                RuntimeChecks.checkNotNull(result);
                return result;
            }
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        // Passes the reader's checked exceptions through unchanged.
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
    
    private final BufferedReader reader;

    @Override
    public Iterator<String> iterator() {
        return (Iterator) (new LineIterator());
    }

    public static final BufferedReader getReader(LineSource source) {
        return source.reader;
    }

}
