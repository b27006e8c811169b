/*
 * Holds a toolbar's title and subtitle strings and copies them into two text views. Each setter
 * stores its value and then calls invalidateAll. bindViews later writes both stored strings into
 * their views.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.app.dream11Pro.R;

/**
 * Binding of toolbar_full_screen_image: the toolbar of the full-screen image screen, whose title
 * and subtitle the page's binding sets.
 */
public class ToolbarFullScreenImageBinding extends SimpleLayoutBinding {
    private final TextView titleText;
    private final TextView subTitleText;
    private String title;
    private String subTitle;

    public ToolbarFullScreenImageBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        titleText = root.findViewById(R.id.toolbar_title);
        subTitleText = root.findViewById(R.id.toolbar_sub_title);
    }

    public void setTitle(String title) {
        this.title = title;
        invalidateAll();
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        // A title or subtitle that was never set is still null here, and TextView.setText shows
        // null as empty text.
        titleText.setText(title);
        subTitleText.setText(subTitle);
    }
}
