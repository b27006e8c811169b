/*
 * Load contract: abort stops it, and body reads it and may throw IOException.
 */
package o;

import java.io.IOException;

public interface CancellableLoad
{
    void abort();
    
    BodySource body() throws IOException;
}
