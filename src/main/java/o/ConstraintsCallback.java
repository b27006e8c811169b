/*
 * Consumer that ignores the accepted object and calls ConstraintsHost.handleName with the host and
 * name captured at construction.
 */
package o;

public final class ConstraintsCallback implements ObjectConsumer {
    public final ConstraintsHost constraints;
    public final String name;

    public ConstraintsCallback(final ConstraintsHost constraints, final String name) {
        this.constraints = constraints;
        this.name = name;
    }

    @Override
    public final void accept(final Object o) {
        ConstraintsHost.handleName(constraints, name);
    }
}
