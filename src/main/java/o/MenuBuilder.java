package o;

import com.app.dream11.ui.CountDownTimerTextView;

public final class MenuBuilder implements ItemConsumer {
    public final CountDownTimerTextView view;

    public MenuBuilder(CountDownTimerTextView view) {
        this.view = view;
    }

    // Forwards every emitted value to the countdown view.
    @Override
    public final void accept(Object obj) {
        CountDownTimerTextView.onTick(this.view);
    }
}
