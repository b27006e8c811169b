/*
 * A base data-binding class for a layout with an icon, a label and their container, plus a
 * bindable PopupMenuItem model. The constructor hands the binding arguments to ViewDataBinding and
 * keeps the three views in final fields.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

import common.PopupMenuItem;

public abstract class PositiveButtonIconBinding extends ViewDataBinding {
    public final ImageView icon;
    public final CustomTextView label;
    public final LinearLayout container;

    @Bindable
    protected PopupMenuItem model;

    /**
     * The three views are stored as passed, with no null checks.
     */
    protected PositiveButtonIconBinding(Object obj, View view, int i, ImageView imageView, CustomTextView customTextView, LinearLayout linearLayout) {
        super(obj, view, i);
        this.icon = imageView;
        this.label = customTextView;
        this.container = linearLayout;
    }
}
