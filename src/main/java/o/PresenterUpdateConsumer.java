/*
 * Value consumer that ignores each value it receives and calls Presenter.notifyUpdate on the
 * presenter it holds.
 */
package o;

public final class PresenterUpdateConsumer implements ValueConsumer {
    public final Presenter presenter;

    public PresenterUpdateConsumer(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override // common.ValueConsumer
    public final void accept(Object value) {
        Presenter.notifyUpdate(this.presenter);
    }
}
