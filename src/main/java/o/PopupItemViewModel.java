package o;

/**
 * A popup-menu row's model: its title and icon, whether its content shows, and the listener a tap
 * on the row hands the row to.
 */
public class PopupItemViewModel {
    private final String title;
    private final int iconRes;
    private final Boolean contentVisible;
    private final Listener listener;

    public PopupItemViewModel(String title, int iconRes, Boolean contentVisible, Listener listener) {
        this.title = title;
        this.iconRes = iconRes;
        this.contentVisible = contentVisible;
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Boolean isContentVisible() {
        return contentVisible;
    }

    public Listener getListener() {
        return listener;
    }

    public interface Listener {
        void onPopupItemClick(PopupItemViewModel item);
    }
}
