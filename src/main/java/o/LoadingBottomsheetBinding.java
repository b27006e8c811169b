/*
 * View binding for the loading bottom-sheet layout. inflate builds the layout, optionally attaches
 * it, and passes the view to bind, which checks for the required children and keeps the root and
 * the message text view.
 */
package o;

import com.app.dream11Pro.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoadingBottomsheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView messageView;

    @Override
    public View getRoot() {
        return rootLayout();
    }

    private LoadingBottomsheetBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.rootView = constraintLayout;
        this.messageView = textView;
    }

    public ConstraintLayout rootLayout() {
        return this.rootView;
    }

    public static LoadingBottomsheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates the view detached and adds it by hand only when z is true, so viewGroup must be
        // non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.dialog_loading_bottomsheet, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LoadingBottomsheetBinding bind(View view) {
        // The top icon must be present but is not kept; i tracks the ID of whichever view is
        // missing first, for the error message.
        int i = R.id.topIcon;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            int i2 = R.id.tvLoadingMessage;
            TextView textView = (TextView) view.findViewById(i2);
            if (textView != null) {
                // The root view must be a ConstraintLayout, or the cast fails.
                return new LoadingBottomsheetBinding((ConstraintLayout) view, textView);
            }
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
