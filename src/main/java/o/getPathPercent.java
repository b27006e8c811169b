package o;

/**
 * One of the parts the events module's provider (EventsModuleProvider.getPathPercent) hands out beside its
 * core client; no caller reads a member of it.
 */
public interface getPathPercent {
}
