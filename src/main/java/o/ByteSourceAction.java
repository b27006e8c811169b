/*
 * Action whose constructor ignores its arguments and whose perform does nothing.
 */
package o;

public final class ByteSourceAction implements SourceActions.Action {
    @Override
    public final void perform(Object value) {
    }

    public ByteSourceAction(ByteSources.Source source, int category) {
    }
}
