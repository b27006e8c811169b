package o;

/**
 * A menu row's model: its title and icon, and the listener a tap on the row hands the row to.
 */
public class IconModel {
    private final String title;
    private final int iconRes;
    private final ClickListener clickListener;

    public IconModel(String title, int iconRes, ClickListener clickListener) {
        this.title = title;
        this.iconRes = iconRes;
        this.clickListener = clickListener;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    public interface ClickListener {
        void onPopupItemClick(IconModel item);
    }
}
