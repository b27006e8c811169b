package o;

import androidx.databinding.BaseObservable;

/**
 * The theme row's view model: the binding observes it and hands a tap on the row's action icon to
 * its handler.
 */
public class ThemeViewModel extends BaseObservable {
    private final ActionHandler actionHandler;

    public ThemeViewModel(ActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    public ActionHandler getActionHandler() {
        return actionHandler;
    }

    public interface ActionHandler {
        void onAction();
    }
}
