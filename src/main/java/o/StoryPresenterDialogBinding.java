/*
 * View binding for a dialog layout whose root FrameLayout contains two child FrameLayouts, holder
 * and layout. inflate builds the view tree without a parent, finds both children by ID and returns
 * the binding. If a child is missing, it throws naming the first missing ID.
 */
package o;

import com.fentavio.storyly.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoryPresenterDialogBinding implements ViewBinding {
    public final FrameLayout holder;
    public final FrameLayout layout;
    public final FrameLayout rootView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public FrameLayout getLayout() {
        return this.rootView;
    }

    public StoryPresenterDialogBinding(FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3) {
        this.rootView = frameLayout;
        this.holder = frameLayout2;
        this.layout = frameLayout3;
    }

    public static StoryPresenterDialogBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attach set to false, the root is detached. Its XML layout_
        // attributes have no parent to produce LayoutParams until it is added to a container.
        View inflate = layoutInflater.inflate(R.layout.st_story_presenter_dialog, null, false);
        // i is set before each lookup, so the exception below names the view that was not found.
        int i = R.id.st_holder;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
        if (frameLayout != null) {
            i = R.id.st_storyly_dialog_layout;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
            if (frameLayout2 != null) {
                return new StoryPresenterDialogBinding((FrameLayout) inflate, frameLayout, frameLayout2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
