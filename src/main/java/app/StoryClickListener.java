/*
 * Click handler that holds an item, a holder and the list view, and passes all three to a static
 * method on the holder type on each click. The clicked View argument is ignored.
 */
package app;

import android.view.View;

import com.fentavio.storyly.storylylist.StorylyListRecyclerView;
import com.fentavio.storyly.storylylist.h;

public final class StoryClickListener implements View.OnClickListener {
    public final h item;
    public final StorylyListRecyclerView.values_2 holder;
    public final StorylyListRecyclerView recyclerView;

    public StoryClickListener(h item, StorylyListRecyclerView.values_2 holder, StorylyListRecyclerView recyclerView) {
        this.item = item;
        this.holder = holder;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onClick(View view) {
        StorylyListRecyclerView.values_2.Instrument(this.item, this.holder, this.recyclerView);
    }
}
