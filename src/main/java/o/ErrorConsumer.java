package o;

import com.alralin.widgets.DPayEditText;

import io.reactivex.functions.Consumer;

/** A failed BIN lookup of DPayEditText: the field goes back to its default length limits. */
public final class ErrorConsumer implements Consumer<Throwable> {
    private final DPayEditText editText;

    public ErrorConsumer(DPayEditText editText) {
        this.editText = editText;
    }

    @Override
    public void accept(Throwable throwable) {
        DPayEditText.update(editText);
    }
}
