/*
 * Describes where an event goes: a backend name, optional extra bytes and a Priority. Concrete
 * storage is left to subclasses built through TransportContextImpl.Builder. builder starts every
 * new context at Priority.DEFAULT, and withPriority copies the other two values into a new context
 * rather than changing this one.
 */
package o;

import android.util.Base64;

import com.google.android.datatransport.Priority;

public abstract class TransportContext
{
    public static Builder builder() {
        return new TransportContextImpl.Builder().setPriority(Priority.DEFAULT);
    }
    
    public abstract String getBackendName();
    
    public abstract byte[] getExtras();
    
    public abstract Priority getPriority();
    
    public boolean hasExtras() {
        return this.getExtras() != null;
    }
    
    @Override
    public final String toString() {
        // Null extras print as an empty string; otherwise the bytes appear Base64-encoded.
        return String.format("TransportContext(%s, %s, %s)", this.getBackendName(), this.getPriority(), (this.getExtras() == null) ? "" : Base64.encodeToString(this.getExtras(), 2));
    }
    
    public TransportContext withPriority(final Priority priority) {
        return builder().setBackendName(this.getBackendName()).setPriority(priority).setExtras(this.getExtras()).build();
    }
    
    public abstract static class Builder
    {
        public abstract TransportContext build();
        
        public abstract Builder setBackendName(final String p0);
        
        public abstract Builder setExtras(final byte[] p0);
        
        public abstract Builder setPriority(final Priority p0);
    }
}
