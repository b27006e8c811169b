/*
 * Package-private generic callback that writes a value with the help of a context and may throw
 * IOException.
 */
package o;

import java.io.IOException;

interface ValueWriter<TValue, TContext> {
    public void write(TValue value, TContext context) throws IOException;
}
