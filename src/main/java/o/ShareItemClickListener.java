/*
 * Click listener that ignores the view and hands its stored holder to the static
 * ShareItemHolder.handleClick.
 */
package o;

import android.view.View;

public final class ShareItemClickListener implements View.OnClickListener {
    public final ShareItemHolder target;

    public ShareItemClickListener(ShareItemHolder holder) {
        this.target = holder;
    }

    @Override
    public final void onClick(View view) {
        ShareItemHolder.handleClick(this.target);
    }
}
