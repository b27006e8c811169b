package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.BindingAdapter;

import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;

/**
 * A player's picture in a team preview. It holds the player it shows: its side picks the state
 * (selected for the home team) and its name is read out as the picture's description.
 */
public class TeamPreviewImageView extends AppCompatImageView {
    private PreviewPlayerInfo playerInfo;

    public TeamPreviewImageView(Context context) {
        super(context);
    }

    public TeamPreviewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TeamPreviewImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PreviewPlayerInfo getPlayerInfo() {
        return playerInfo;
    }

    /** A null player clears the description and shows the away state. */
    @BindingAdapter("playerInfo")
    public static void setPlayerInfo(TeamPreviewImageView view, PreviewPlayerInfo info) {
        view.playerInfo = info;
        view.setSelected(info != null && info.isHomeTeam());
        view.setContentDescription(info != null ? info.getTitle() : null);
    }
}
