/*
 * BackStackState sink that prints each line it receives to the given PrintWriter.
 */
package o;

import java.io.PrintWriter;

public final class PrintWriterBackStackState extends BackStackState {
    private final PrintWriter writer;

    public PrintWriterBackStackState(PrintWriter printWriter) {
        this.writer = printWriter;
    }

    @Override
    void writeLine(Object obj) {
        this.writer.println(obj);
    }
}
