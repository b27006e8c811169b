/*
 * Reports whether a source is open and supplies its output stream.
 */
package o;

import java.io.OutputStream;

public interface OutputStreamProvider {

    boolean isOpen();

    OutputStream getOutputStream();
}
