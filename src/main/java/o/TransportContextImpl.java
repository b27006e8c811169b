/*
 * Holds a transport context's backend name, optional extras and priority, and the nested Builder
 * is the only way to make one. The Builder's setters reject a null backend name or priority at
 * once, while setExtras accepts null. build refuses to create an instance until both required
 * values are set.
 */
package o;

import com.google.android.datatransport.Priority;

/**
 * The value class behind TransportContext: a backend name, optional extras and a priority.
 */
final class TransportContextImpl extends TransportContext {
    private final String backendName;
    private final byte[] extras;
    private final Priority priority;

    /**
     * The constructor is private, so build is the only caller, and it never passes a null
     * backendName or priority.
     */
    private TransportContextImpl(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public String getBackendName() {
        return backendName;
    }

    @Override
    public byte[] getExtras() {
        // Returns the stored array itself rather than a copy, so a caller who changes it changes
        // this context's extras.
        return extras;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    static final class Builder extends TransportContext.Builder {
        private String backendName;
        private byte[] extras;
        private Priority priority;

        @Override
        public TransportContext.Builder setBackendName(String backendName) {
            if (backendName == null) {
                throw new NullPointerException("Null backendName");
            }
            this.backendName = backendName;
            return this;
        }

        @Override
        public TransportContext.Builder setExtras(byte[] extras) {
            this.extras = extras;
            return this;
        }

        @Override
        public TransportContext.Builder setPriority(Priority priority) {
            if (priority == null) {
                throw new NullPointerException("Null priority");
            }
            this.priority = priority;
            return this;
        }

        @Override
        public TransportContext build() {
            // For example, with only setPriority called the message reads "Missing required
            // properties: backendName". With neither setter called, both names follow, each after
            // a space.
            if (backendName == null || priority == null) {
                throw new IllegalStateException("Missing required properties:"
                        + (backendName == null ? " backendName" : "") + (priority == null ? " priority" : ""));
            }
            return new TransportContextImpl(backendName, extras, priority);
        }
    }
}
