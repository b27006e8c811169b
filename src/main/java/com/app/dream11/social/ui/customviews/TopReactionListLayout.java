/*
 * Renders a horizontal row of reaction icons, one ReactionView per ReactionEvent2 item.
 * setTopReactionList stores the list and rebuilds the children through addReactionViews. It shows
 * the row when the list is non-null, and clears and hides it when the list is null.
 */
package com.app.dream11.social.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.app.dream11.reaction.views.ReactionView;
import com.app.dream11Pro.R;

import java.util.Iterator;
import java.util.List;

import common.NullChecks;
import common.ViewUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import o.ReactionEvent2;

public final class TopReactionListLayout extends LinearLayout {

  /**
   * Last list given to setTopReactionList; null means the row is empty and hidden.
   */
  private List<ReactionEvent2> topReactionList;

  public TopReactionListLayout(Context context) {
    super(context);
    NullChecks.checkNotNullParameter(context, "context");
  }

  public TopReactionListLayout(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    NullChecks.checkNotNullParameter(context, "context");
    NullChecks.checkNotNullParameter(attributeSet, "attr");
  }

  public final void setTopReactionList(List<ReactionEvent2> list) {
    this.topReactionList = list;
    // addReactionViews starts with removeAllViews, so building here and again below leaves one set
    // of children, not two.
    if (list != null) {
      addReactionViews(list);
    }
    Unit listMarker = null;
    List<ReactionEvent2> list2 = this.topReactionList;
    if (list2 != null) {
      addReactionViews(list2);
      setVisibility(0);
      listMarker = Unit.INSTANCE;
    }
    // listMarker stays null only when the list is null; the children are then dropped and
    // visibility 8 (GONE) takes the row out of layout.
    if (listMarker == null) {
      removeAllViews();
      setVisibility(8);
    }
  }

  private final void addReactionViews(List<ReactionEvent2> list) {
    removeAllViews();
    // The dp sizes are converted once per rebuild and cast to int: 24 dp square icons, 4 dp
    // padding on every side and an 8 dp overlap.
    int dpToPx = (int) ViewUtils.dpToPx(getContext(), 24.0f);
    int dpToPx2 = (int) ViewUtils.dpToPx(getContext(), 4.0f);
    int dpToPx3 = (int) ViewUtils.dpToPx(getContext(), 8.0f);
    Iterator it = list.iterator();
    int i = 0;
    while (it.hasNext()) {
      Object next = it.next();
      int i2 = i + 1;
      // i only goes negative after int overflow, which Kotlin's indexed-iteration helper reports
      // as an error.
      if (i < 0) {
        CollectionsKt.throwIndexOverflow();
      }
      ReactionEvent2 reactionEvent2 = (ReactionEvent2) next;
      ReactionView reactionView = new ReactionView(getContext(), reactionEvent2);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx, dpToPx);
      reactionView.setLayoutParams(layoutParams);
      reactionView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.drawable_top_reaction_background));
      reactionView.setPadding(dpToPx2, dpToPx2, dpToPx2, dpToPx2);
      // Every reaction after the first overlaps the previous one.
      if (i > 0) {
        // With three reactions the start margins are 0, minus 8 dp and minus 8 dp, so only the
        // first icon keeps its full width in the row.
        layoutParams.setMarginStart(0 - dpToPx3);
      }
      addView(reactionView);
      i = i2;
    }
  }
}
