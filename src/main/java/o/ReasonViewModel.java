/*
 * Holds observable state for a list of profile items that may be shown with or without reasons.
 * The state covers the profile list, visibility and checked flags, a title, an enabled flag and
 * the selected reason. The constructor picks an item binder from shouldShowReasons. updateProfiles
 * replaces the list contents in place, so observers of the list see the change. The selection and
 * scroll callbacks are stored and exposed through getters.
 */
package o;

import com.app.dream11.ui.DreamRecyclerView;

import java.util.ArrayList;

public final class ReasonViewModel {
    /**
     * Starts false; this class never changes it, only exposes it through getCheckedState.
     */
    private androidx.databinding.ObservableField<Boolean> isChecked = new androidx.databinding.ObservableField<>(false);
    private final SelectionListener listener;
    private final ItemBinder<ProfileItem> loader;
    /**
     * Starts false and nothing here sets it, so callers change it through getEnabled.
     */
    private final androidx.databinding.ObservableBoolean enabled = new androidx.databinding.ObservableBoolean(false);
    private androidx.databinding.ObservableList<ProfileItem> profiles = new androidx.databinding.ObservableArrayList<>();
    private androidx.databinding.ObservableField<Boolean> showReasons = new androidx.databinding.ObservableField<>(false);
    /**
     * Null until setSelectedReason is called.
     */
    private Reason selectedReason;
    private final DreamRecyclerView.ScrollListener scrollListener;
    private final androidx.databinding.ObservableField<String> title = new androidx.databinding.ObservableField<>();

    public interface SelectionListener {
        void onSelectionChanged();

        void onSelectionCleared();
    }

    public ReasonViewModel(SelectionListener selectionListener, DreamRecyclerView.ScrollListener scrollListener, boolean shouldShowReasons) {
        Checks.checkNotNullParameter((Object) selectionListener, "mHandler");
        Checks.checkNotNullParameter((Object) scrollListener, "scrollListener");
        this.listener = selectionListener;
        this.scrollListener = scrollListener;
        Checks.checkNotNullExpressionValue(shouldShowReasons ? ItemBinder.of(62, 2131558493) : ItemBinder.of(62, 2131558492), "if (shouldShowReasonsOnR…ecommended_profile)\n    }");
        // ItemBinder.of pairs binding variable 62 with one of two layout resources, picked by
        // shouldShowReasons. The chosen binder is final and fixed for the model's life.
        ItemBinder<ProfileItem> itemBinder = shouldShowReasons ? ItemBinder.of(62, 2131558463) : ItemBinder.of(62, 2131558464);
        Checks.checkNotNullExpressionValue(itemBinder, "if (shouldShowReasonsOnR…ple_without_reason)\n    }");
        this.loader = itemBinder;
    }

    public final SelectionListener getListener() {
        return this.listener;
    }

    public final DreamRecyclerView.ScrollListener getScrollListener() {
        return this.scrollListener;
    }

    public final androidx.databinding.ObservableField<Boolean> getShowReasons() {
        return this.showReasons;
    }

    public final androidx.databinding.ObservableField<Boolean> getCheckedState() {
        return this.isChecked;
    }

    public final androidx.databinding.ObservableList<ProfileItem> getProfiles() {
        return this.profiles;
    }

    public final ItemBinder<ProfileItem> getLoader() {
        return this.loader;
    }

    public final androidx.databinding.ObservableBoolean getEnabled() {
        return this.enabled;
    }

    public final void updateProfiles(ArrayList<ProfileItem> arrayList) {
        Checks.checkNotNullParameter(arrayList, "profileList");
        // Clearing and then adding keeps the same ObservableList attached to its observers, which
        // get a removal event and then an insertion event. An empty input leaves the list empty.
        this.profiles.clear();
        this.profiles.addAll(arrayList);
    }

    public final void setShowReasons(boolean show) {
        // ObservableField notifies only when the stored reference changes, and Boolean.valueOf
        // returns shared instances, so setting the same value twice notifies once.
        this.showReasons.set(Boolean.valueOf(show));
    }

    public final androidx.databinding.ObservableField<String> getTitle() {
        return this.title;
    }

    public final void setSelectedReason(Reason reason) {
        // A plain field, not observable, so changing it notifies no bound view.
        this.selectedReason = reason;
    }

    public final Reason getSelectedReason() {
        return this.selectedReason;
    }
}
