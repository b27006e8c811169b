/*
 * Implements BackStackState's writeLine by printing each message as one line to the given
 * PrintStream.
 */
package o;

import java.io.PrintStream;

public final class PrintStreamSink extends BackStackState {
    private final PrintStream printStream;

    public PrintStreamSink(PrintStream printStream) {
        this.printStream = printStream;
    }

    @Override
    void writeLine(Object message) {
        this.printStream.println(message);
    }
}
