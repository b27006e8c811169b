/*
 * Pairs a fixed Stub with an int flag word that starts at a set default and can change only from
 * within the package.
 */
package o;

public class ReadyState {
    private final Stub stub;
    private int flags;

    ReadyState(Stub stub) {
        this.flags = 268435460;
        this.stub = stub;
    }

    public Stub getStub() {
        return this.stub;
    }

    public int getFlags() {
        return this.flags;
    }

    void setFlags(int flags) {
        this.flags = flags;
    }
}
