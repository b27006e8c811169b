/*
 * Holds data-binding references to a team-preview player row, with a circular badge, a player
 * image and a name text view, plus a bindable PreviewPlayerInfo. The constructor stores the three
 * views in the order given.
 */
package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;
import com.app.dream11.ui.CircularTextView;
import com.app.dream11.ui.TeamPreviewImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class PlayerPreviewItemBinding extends ViewDataBinding {
    public final CircularTextView badgeView;

    public final TeamPreviewImageView imageView;

    public final D11TextView nameView;

    @Bindable
    protected PreviewPlayerInfo playerInfo;

    protected PlayerPreviewItemBinding(Object obj, View view, int i, CircularTextView badgeView, TeamPreviewImageView imageView, D11TextView nameView) {
        super(obj, view, i);
        this.badgeView = badgeView;
        this.imageView = imageView;
        this.nameView = nameView;
    }
}
