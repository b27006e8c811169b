/*
 * Wraps the views of the dialog_health_down_alert layout. inflate builds the view tree and hands
 * it to bind. bind looks up the two buttons and two text views by id and stores them, with the
 * root, in a new binding. Callers use getRoot or getRootLayout for the container and the public
 * fields for the children.
 */
package o;

import com.app.dream11Pro.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DialogHealthDownAlertBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final MaterialButton btnPrimary;

    public final MaterialButton btnSecondary;

    public final AppCompatTextView tvMessage;

    public final AppCompatTextView tvTitle;

    private DialogHealthDownAlertBinding(
            ConstraintLayout rootLayout,
            MaterialButton btnPrimary,
            MaterialButton btnSecondary,
            AppCompatTextView tvMessage,
            AppCompatTextView tvTitle) {
        this.rootLayout = rootLayout;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    public static DialogHealthDownAlertBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false so that the returned view is the layout root itself,
        // ready for bind. Attaching is then done by hand, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(
                R.layout.dialog_health_down_alert, parent, false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogHealthDownAlertBinding bind(View view) {
        // Views are looked up in a fixed order and id always holds the id being tried. When a
        // lookup returns null, the nested checks stop there and the exception below names that
        // missing view.
        int id = R.id.btnPrimary;
        MaterialButton btnPrimary = view.findViewById(id);
        if (btnPrimary != null) {
            id = R.id.btnSecondary;
            MaterialButton btnSecondary = view.findViewById(id);
            if (btnSecondary != null) {
                id = R.id.tvMessage;
                AppCompatTextView tvMessage = view.findViewById(id);
                if (tvMessage != null) {
                    id = R.id.tvTitle;
                    AppCompatTextView tvTitle = view.findViewById(id);
                    if (tvTitle != null) {
                        // The root is cast to ConstraintLayout, so a layout whose root is another
                        // view type fails here with ClassCastException.
                        return new DialogHealthDownAlertBinding(
                                (ConstraintLayout) view, btnPrimary,
                                btnSecondary, tvMessage, tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)
        ));
    }
}
