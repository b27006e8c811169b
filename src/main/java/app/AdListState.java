/*
 * Holds the mutable state of an ad list: the selected and pending indexes (both -1 when none is
 * set), the ad entries, a list of entry keys and the ad views. The request callback is stored for
 * callers. removeKeys finds each key to drop through entries, so entries must cover the range
 * passed.
 */
package app;

import com.fentavio.storyly.ad.StorylyAdView;

import java.util.ArrayList;
import java.util.List;

public final class AdListState {

    public int selectedIndex;
    public int pendingIndex;
    public List<AdEntry> entries;
    public List<String> keys;
    public List<StorylyAdView> adViews;
    public final Callback1<AdRequestInfo, UnitValue> onAdRequest;

    public AdListState(Callback1<? super AdRequestInfo, UnitValue> onAdRequest,
                         Callback2<? super AdEntry, ? super AdEntry, UnitValue> onAdLoad) {
        NullChecks.checkParameter(onAdRequest, "onAdRequest");
        NullChecks.checkParameter(onAdLoad, "");

        this.onAdRequest = (Callback1<AdRequestInfo, UnitValue>) onAdRequest;
        this.entries = ListHelpers.emptyList();
        this.selectedIndex = -1;
        this.pendingIndex = -1;
        this.keys = new ArrayList<>();
        this.adViews = new ArrayList<>();
    }

    /**
     * Removes the keys of the entries from {@code from} inclusive to {@code to} exclusive.
     */
    public final void removeKeys(int from, int to) {
        // An empty or reversed range removes nothing. For from=2 and to=4, the keys of entries 2
        // and 3 are removed. An index outside entries throws.
        if (from < to) {
            while (true) {
                int next = from + 1;
                keys.remove(entries.get(from).key);
                if (next >= to) {
                    break;
                } else {
                    from = next;
                }
            }
        }
    }
}
