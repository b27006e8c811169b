/*
 * On each click, calls the static r1.ah$b() and ignores the clicked view.
 */
package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.r1;

public final class StoryClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        r1.ah$b();
    }
}
