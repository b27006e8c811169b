/*
 * Lists UPI apps in a RecyclerView as header rows and app rows, choosing the row kind by whether
 * each entry is a UpiListItem.Header or a UpiListItem.App. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills only app rows through AppViewHolder.bind. bind sets
 * the icon, the name, an optional health message and the click handling. Because holders are
 * recycled, bind resets every view it may have changed earlier, and the text colours saved when a
 * holder is created restore the default message colour.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.HealthStatus;
import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiAppHealth;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class UpiAppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final OnUpiAppClickListener clickListener;
    /**
     * Rank of HealthStatus.DOWN, read once; an app whose health status identifier equals it is
     * shown as down.
     */
    private final int downRank;
    /**
     * Never assigned, so it keeps its default of 0, which differs from itemViewType's 1 and keeps
     * the two row kinds apart.
     */
    private int headerViewType;
    private final int itemViewType;
    private final List<UpiListItem> items;

    public UpiAppListAdapter(OnUpiAppClickListener clickListener, List<? extends UpiListItem> list) {
        Guards.checkParam(clickListener, "clickListener");
        Guards.checkParam(list, "list");
        this.clickListener = clickListener;
        // The caller's list is stored as given, not copied; getItemCount and binding read it
        // directly.
        this.items = (List<UpiListItem>) list;
        this.itemViewType = 1;
        this.downRank = HealthStatus.DOWN.getRank();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Guards.checkParam(parent, "parent");
        if (viewType == this.headerViewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(com.lib.dreampay.R.layout.upi_list_header_item, parent, false);
            Guards.checkValue(inflate, "from(parent.context)\n                    .inflate(R.layout.upi_list_header_item, parent, false)");
            return new HeaderViewHolder(inflate);
        } else if (viewType == this.itemViewType) {
            View inflate2 = LayoutInflater.from(parent.getContext()).inflate(com.lib.dreampay.R.layout.upi_list_item, parent, false);
            Guards.checkValue(inflate2, "from(parent.context)\n                    .inflate(R.layout.upi_list_item, parent, false)");
            return new AppViewHolder(inflate2);
        } else {
            // Any view type other than the two constants throws a ClassCastException naming the
            // value.
            throw new ClassCastException(Guards.concat("Unknown viewType ", Integer.valueOf(viewType)));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Guards.checkParam(holder, "holder");
        // Header rows have nothing to bind. For app rows, the cast to UpiListItem.App holds
        // because getItemViewType chose this holder's type from the same position.
        if (holder instanceof AppViewHolder) {
            UpiListItem.App item = (UpiListItem.App) this.items.get(position);
            ((AppViewHolder) holder).bind(this.clickListener, item.getAppInfo());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        UpiListItem item = this.items.get(position);
        if (item instanceof UpiListItem.Header) {
            return this.headerViewType;
        }
        if (item instanceof UpiListItem.App) {
            return this.itemViewType;
        }
        // Raised for an entry that is neither Header nor App, so the list must hold only those two
        // kinds.
        throw new NoWhenBranchMatchedException();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View view) {
            super(view);
            Guards.checkParam(UpiAppListAdapter.this, "this$0");
            Guards.checkParam(view, "view");
        }
    }

    final class AppViewHolder extends RecyclerView.ViewHolder {
        private UpiAppItemBinding binding;
        private final android.content.res.ColorStateList healthMessageColors;

        public AppViewHolder(View view) {
            super(view);
            Guards.checkParam(UpiAppListAdapter.this, "this$0");
            Guards.checkParam(view, "view");
            UpiAppItemBinding bind = UpiAppItemBinding.bind(view);
            Guards.checkValue(bind, "bind(view)");
            this.binding = bind;
            // Saved from the freshly inflated layout, so a row that once showed a custom colour
            // can return to the layout's default.
            this.healthMessageColors = bind.healthLayout.healthMessage.getTextColors();
        }

        /**
         * Rejects a null listener or a null app before passing the app to onUpiAppClick.
         */
        private static final void notifyClick(OnUpiAppClickListener upiAppClickListener, UpiApp upiApp) {
            Guards.checkParam(upiAppClickListener, "$clickListener");
            Guards.checkParam(upiApp, "$appInfo");
            upiAppClickListener.onUpiAppClick(upiApp);
        }

        public final void bind(final OnUpiAppClickListener clickListener, final UpiApp appInfo) {
            Guards.checkParam(clickListener, "clickListener");
            Guards.checkParam(appInfo, "appInfo");
            // Set on every bind, so a recycled row whose listener was removed for a down app
            // becomes tappable again.
            this.binding.getRoot().setOnClickListener(new AppClickListener(clickListener, appInfo));
            // 8 is View.GONE; the status block starts hidden and is shown only for a down app.
            this.binding.statusContainer.setVisibility(8);
            // One package name gets its icon from a fixed remote image through Glide instead of
            // from the installed app.
            if (Guards.isEqual((Object) "in.amazon.mShop.android.shopping", (Object) appInfo.getPackageName())) {
                Glide.with(this.binding.getRoot().getContext()).load("https://cdn.example/public/imgs/Amazon+UPI.png").into(this.binding.appIcon);
            } else {
                Context context = this.binding.getRoot().getContext();
                Guards.checkValue(context, "binding.root.context");
                // A picture still loading for the app this row showed before would replace the icon.
                Glide.with(context).clear(new DrawableImageViewTarget(this.binding.appIcon));
                Drawable appIcon = appInfo.getAppIcon(context);
                if (appIcon != null) {
                    this.binding.appIcon.setImageDrawable(appIcon);
                }
            }
            UpiAppHealth upiHealth = appInfo.getUpiHealth();
            // upiAppHealth stays null only when the app reports no health data, and the check
            // after this block uses that to hide the health section.
            UpiAppHealth upiAppHealth = null;
            if (upiHealth != null) {
                upiAppHealth = upiHealth;
                UpiAppListAdapter upiAppListAdapter = UpiAppListAdapter.this;
                // An empty or missing health message hides the whole health block, whatever the icon or
                // status.
                if (upiHealth.getHealthMessage() != null && upiHealth.getHealthMessage().length() > 0) {
                    this.binding.healthLayout.healthContainer.setVisibility(0);
                    this.binding.healthLayout.healthMessage.setText(upiHealth.getHealthMessage());
                    // A missing or invalid colour string falls back to the saved default colours,
                    // so the text never keeps a colour set for another app.
                    if (upiHealth.getTextColor() != null && ExtensionsKt.isValidColor(upiHealth.getTextColor())) {
                        this.binding.healthLayout.healthMessage.setTextColor(Color.parseColor(upiHealth.getTextColor()));
                    } else {
                        this.binding.healthLayout.healthMessage.setTextColor(this.healthMessageColors);
                    }
                    // An empty icon string hides the icon view; otherwise Glide loads the string
                    // as the image source.
                    if (upiHealth.getHealthIcon().length() > 0) {
                        this.binding.healthLayout.healthIcon.setVisibility(0);
                        Glide.with(this.binding.getRoot().getContext()).load(upiHealth.getHealthIcon()).into((ImageView) this.binding.healthLayout.healthIcon);
                    } else {
                        this.binding.healthLayout.healthIcon.setVisibility(8);
                    }
                    // Checked only when a health message is shown: a down app gets the status
                    // block and loses its click listener, so taps on the row no longer reach
                    // clickListener.
                    if (upiHealth.getHealthStatusIdentifier() == upiAppListAdapter.downRank) {
                        this.binding.statusContainer.setVisibility(0);
                        this.binding.getRoot().setOnClickListener(null);
                    }
                } else {
                    this.binding.healthLayout.healthContainer.setVisibility(8);
                }
            }
            // Having no health data at all also hides the section, which covers recycled rows that
            // showed one before.
            if (upiAppHealth == null) {
                this.binding.healthLayout.healthContainer.setVisibility(8);
            }
            this.binding.appName.setText(appInfo.getDisplayName());
        }

        // Entry point for the item's click listener.
        public static void dispatchClick(OnUpiAppClickListener upiAppClickListener, UpiApp upiApp) {
            notifyClick(upiAppClickListener, upiApp);
        }
    }
}
