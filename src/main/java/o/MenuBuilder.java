package o;

import com.app.dream11.ui.CountDownTimerTextView;

public final class MenuBuilder implements getEmojiCharArray {
    public final CountDownTimerTextView view;

    public MenuBuilder(CountDownTimerTextView view) {
        this.view = view;
    }

    // Forwards every emitted value to the countdown view.
    @Override
    public final void accept(Object obj) {
        CountDownTimerTextView.Instrument(this.view);
    }
}
