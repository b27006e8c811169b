/*
 * Immutable value holding one long interval; equals, hashCode and toString each use only
 * persistentInterval.
 */
package common;

public final class EventsPersistenceConfig
{
    private final long persistentInterval;
    
    public EventsPersistenceConfig(final long persistentInterval) {
        this.persistentInterval = persistentInterval;
    }
    
    public final long getPersistentInterval() {
        return this.persistentInterval;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Equal only to another EventsPersistenceConfig with the same interval, so two instances
        // built with 5000 compare equal.
        return this == o || (o instanceof EventsPersistenceConfig && this.persistentInterval == ((EventsPersistenceConfig)o).persistentInterval);
    }
    
    @Override
    public int hashCode() {
        // Hashes the same long that equals compares, so equal configs give equal hash codes.
        return Long.hashCode(this.persistentInterval);
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("EventsPersistenceConfig(persistentInterval=");
        sb.append(this.persistentInterval);
        sb.append(')');
        return sb.toString();
    }
}
