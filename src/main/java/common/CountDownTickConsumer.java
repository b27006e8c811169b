/*
 * Ignores the emitted Long and, for every emission, passes the held view to
 * CountDownTimerTextView's static onTick.
 */
package common;

import com.app.dream11.ui.CountDownTimerTextView;

import io.reactivex.functions.Consumer;

/** The countdown view's once-a-second tick. */
public final class CountDownTickConsumer implements Consumer<Long> {
    private final CountDownTimerTextView view;

    public CountDownTickConsumer(CountDownTimerTextView view) {
        this.view = view;
    }

    @Override
    public void accept(Long tick) {
        CountDownTimerTextView.onTick(view);
    }
}
