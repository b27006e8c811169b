package o;

import com.google.android.datatransport.runtime.backends.CreationContext;

/**
 * Makes the creation context (application context, wall and monotonic clocks, backend name) a
 * backend factory is given when BackendRegistry first creates the backend of that name.
 */
public interface BackendContextFactory {
    CreationContext createContext(String backendName);
}
