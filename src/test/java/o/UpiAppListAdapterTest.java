/*
 * Drives UpiAppListAdapter by hand, without a RecyclerView. A row is made with createViewHolder
 * for a position's view type and filled with bindViewHolder, so one holder can be bound to a
 * second position as a recycled row would be. Each list starts with a header at position 0, which
 * puts the two apps at positions 1 and 2. The first test records chosen apps through the adapter's
 * callback. The other two bind one holder twice, check that nothing from the first app is left
 * behind, and call GlideTagReset.reset() in a finally block after binding.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alralin.commons.HealthStatus;
import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiAppHealth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The UPI options list: a tapped app row hands its app on; an app the server marks down can't be chosen. */
@RunWith(RobolectricTestRunner.class)
public class UpiAppListAdapterTest {

    @Test
    public void aTappedAppIsChosenAndADownAppIsNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpiApp up = new UpiApp("a.Pay", "com.example.upi", "Example UPI", null);
        // The down app has DOWN health with a message and colour but an empty icon URL.
        UpiApp down = new UpiApp("b.Pay", "com.example.down", "Down UPI",
                new UpiAppHealth(HealthStatus.DOWN, true, HealthStatus.DOWN.getRank(), "Not available", "", "#D32F2F", null));
        // chosen::add is the adapter's selection callback, so the list holds each app the adapter
        // reports as chosen, in order.
        List<UpiApp> chosen = new ArrayList<>();
        UpiAppListAdapter adapter = new UpiAppListAdapter(chosen::add,
                Arrays.asList(UpiListItem.Header.INSTANCE, new UpiListItem.App(up), new UpiListItem.App(down)));

        FrameLayout parent = new FrameLayout(activity);
        // Position 1 gives the app row's view type, not the header's.
        RecyclerView.ViewHolder upRow = adapter.createViewHolder(parent, adapter.getItemViewType(1));
        adapter.bindViewHolder(upRow, 1);
        RecyclerView.ViewHolder downRow = adapter.createViewHolder(parent, adapter.getItemViewType(2));
        adapter.bindViewHolder(downRow, 2);

        // The down row is tapped first, and the list must still be empty afterwards: a tap on a
        // down app never reaches the callback.
        downRow.itemView.performClick();
        assertTrue(chosen.isEmpty());
        upRow.itemView.performClick();
        assertEquals(Arrays.asList(up), chosen);
        // The down row still shows its status container, so it stays visible but can't be chosen.
        assertEquals(View.VISIBLE, downRow.itemView.findViewById(com.lib.dreampay.R.id.status_container).getVisibility());
    }

    /**
     * A row that showed an app's health icon and its message in the server's colour, reused for an app whose health
     * message has no icon and names no colour, shows no icon and the message in the default colour.
     */
    @Test
    public void aReusedRowShowsNoHealthIconOrColourOfTheAppBefore() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // slow has an icon URL and a colour. noted has the same status with both left empty, so
        // rebinding to noted must clear what slow set.
        UpiApp slow = new UpiApp("a.Pay", "com.example.slow", "Slow UPI",
                new UpiAppHealth(HealthStatus.DEGRADED, false, HealthStatus.DEGRADED.getRank(), "Slow right now", "https://cdn.example/slow.png", "#F57C00", null));
        UpiApp noted = new UpiApp("b.Pay", "com.example.noted", "Noted UPI",
                new UpiAppHealth(HealthStatus.DEGRADED, false, HealthStatus.DEGRADED.getRank(), "Offers today", "", "", null));
        UpiAppListAdapter adapter = new UpiAppListAdapter(app -> { },
                Arrays.asList(UpiListItem.Header.INSTANCE, new UpiListItem.App(slow), new UpiListItem.App(noted)));

        FrameLayout parent = new FrameLayout(activity);
        // fresh is only ever bound to noted, which gives the colour a row shows with no earlier
        // binding.
        RecyclerView.ViewHolder fresh = adapter.createViewHolder(parent, adapter.getItemViewType(2));
        // Both holders come from the same view type, so like layouts are compared.
        RecyclerView.ViewHolder row = adapter.createViewHolder(parent, adapter.getItemViewType(1));
        try {
            adapter.bindViewHolder(fresh, 2);
            // row is bound to slow and then to noted, as a scrolled list would reuse it.
            adapter.bindViewHolder(row, 1);
            adapter.bindViewHolder(row, 2);
        } finally {
            GlideTagReset.reset();
        }
        // The icon view must be hidden, not just left showing slow's picture.
        assertEquals(View.GONE, row.itemView.findViewById(com.lib.dreampay.R.id.health_icon).getVisibility());
        assertEquals(((android.widget.TextView) fresh.itemView.findViewById(com.lib.dreampay.R.id.health_message)).getCurrentTextColor(),
                ((android.widget.TextView) row.itemView.findViewById(com.lib.dreampay.R.id.health_message)).getCurrentTextColor());
    }

    /** A row still loading Amazon Pay's picture, reused for another app, keeps that app's icon when the load ends. */
    @Test
    public void aReusedRowKeepsItsAppsIconWhenTheEarlierPictureLoadEnds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A solid colour drawable is registered as the installed package's icon. The final check
        // compares by identity, so this exact object must end up in the view.
        android.graphics.drawable.Drawable icon = new android.graphics.drawable.ColorDrawable(0xFF00AA00);
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = "com.example.upi";
        org.robolectric.Shadows.shadowOf(activity.getPackageManager()).installPackage(info);
        org.robolectric.Shadows.shadowOf(activity.getPackageManager()).setApplicationIcon("com.example.upi", icon);
        // Only the second app's package is installed with an icon; per the test's comment, binding
        // the first app's row starts a picture load.
        UpiApp amazon = new UpiApp("a.Pay", "in.amazon.mShop.android.shopping", "Amazon Pay", null);
        UpiApp other = new UpiApp("b.Pay", "com.example.upi", "Example UPI", null);
        UpiAppListAdapter adapter = new UpiAppListAdapter(app -> { },
                Arrays.asList(UpiListItem.Header.INSTANCE, new UpiListItem.App(amazon), new UpiListItem.App(other)));

        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(1));
        android.widget.ImageView appIcon = row.itemView.findViewById(com.lib.dreampay.R.id.app_icon);
        try {
            adapter.bindViewHolder(row, 1);
            adapter.bindViewHolder(row, 2);
            // A target on the same ImageView reads the request Glide keeps on that view, which
            // lets the loop see whether a load is still running there.
            com.bumptech.glide.request.target.DrawableImageViewTarget target = new com.bumptech.glide.request.target.DrawableImageViewTarget(appIcon);
            // Idles the main looper every 50 ms, up to 60 s, so the load's completion is
            // delivered. The loop ends at once if no request is running on the view.
            for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end
                    && target.getRequest() != null && target.getRequest().isRunning(); ) {
                Thread.sleep(50);
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            }
        } finally {
            GlideTagReset.reset();
        }
        // The view must hold the registered drawable itself, not the result of the earlier load.
        assertTrue(appIcon.getDrawable() == icon);
    }
}
