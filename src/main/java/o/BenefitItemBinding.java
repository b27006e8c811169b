/*
 * Holds typed references to the icon and description views of a benefit item layout whose root is
 * a ProportionLayout. bind looks up each child by ID and builds the binding only when both are
 * found. Otherwise it throws an exception that names the missing ID.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alralin.ui.widgets.ProportionLayout;
import com.app.dream11Pro.R;

public final class BenefitItemBinding implements ViewBinding {
    public final ImageView benefitIcon;
    public final TextView benefitDescription;
    private final ProportionLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return getRootLayout();
    }

    private BenefitItemBinding(ProportionLayout proportionLayout, ImageView imageView, TextView textView) {
        this.rootView = proportionLayout;
        this.benefitIcon = imageView;
        this.benefitDescription = textView;
    }

    public final ProportionLayout getRootLayout() {
        return this.rootView;
    }

    public static BenefitItemBinding bind(View view) {
        // id is reassigned before each lookup so the exception at the end names the view that was
        // not found. For example, if the icon is found but the description is not, the message
        // names the description ID.
        int id = R.id.ivBenefitIcon;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.tvBenfitDescription;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                // The view passed in is cast to ProportionLayout and used as the root, so bind
                // must be given the root view of this layout.
                return new BenefitItemBinding((ProportionLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
