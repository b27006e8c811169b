/*
 * Routes user-log writes and reads to a replaceable LogStore. The store is either a shared NoOp
 * that discards writes and returns null on reads, or a file-backed store located through a
 * FileLocator. setPath closes the current store before swapping it out, and a null path leaves the
 * no-op store in place.
 */
package common;

import java.io.File;

public class UserLog {
    private static final NoOp NO_OP = new NoOp();
    private final FileLocator cancel;
    private LogStore delegate;

    public UserLog(FileLocator cancel) {
        this.cancel = cancel;
        // Starting as the no-op store means every method can be called before any path is set.
        this.delegate = NO_OP;
    }

    public UserLog(FileLocator cancel, String str) {
        this(cancel);
        setPath(str);
    }

    public final void setPath(String str) {
        // The old store is closed before it is dropped; NoOp's close does nothing.
        this.delegate.close();
        this.delegate = NO_OP;
        if (str != null) {
            // The file is looked up by str with the "userlog" tag, and the store gets a max size
            // of 65536.
            setFile(toFile(str), 65536);
        }
    }

    public void write(long time, String str) {
        this.delegate.write(time, str);
    }

    public byte[] readBytes() {
        return this.delegate.readBytes();
    }

    public String readString() {
        return this.delegate.readString();
    }

    public void clear() {
        this.delegate.clear();
    }

    void setFile(File file, int maxSize) {
        this.delegate = new FileBackedLogStore(file, maxSize);
    }

    private File toFile(String str) {
        return this.cancel.getFile(str, "userlog");
    }

    static final class NoOp implements LogStore {
        @Override
        public void clear() {
        }

        @Override
        public void write(long time, String str) {
        }

        @Override
        public byte[] readBytes() {
            // Readers get null whenever no file store is set.
            return null;
        }

        @Override
        public String readString() {
            return null;
        }

        @Override
        public void close() {
        }

        private NoOp() {
        }
    }
}
