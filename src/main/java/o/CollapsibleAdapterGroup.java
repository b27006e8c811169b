/*
 * Links several collapsible sections so that at most one is expanded at a time. Every added
 * adapter shares one toggle listener, and expandedAdapter records the currently open section.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public class CollapsibleAdapterGroup {

    private List<CollapsibleAdapter> adapters = new ArrayList<>();

    // Keeps at most one adapter of the group expanded at a time.
    private CollapsibleAdapter.ToggleListener toggleListener = new CollapsibleAdapter.ToggleListener() {
        @Override
        public void onToggled(CollapsibleAdapter collapsibleAdapter, boolean expanded) {
            if (expanded) {
                if (expandedAdapter != null) {
                    // Re-entrant: onHeaderClicked collapses the previous adapter and calls this
                    // listener again with expanded false. Because expandedAdapter still points to
                    // it, that call clears the field, and the next line then stores the new
                    // adapter.
                    expandedAdapter.onHeaderClicked();
                }
                expandedAdapter = collapsibleAdapter;
            } else {
                if (expandedAdapter != null && expandedAdapter.equals(collapsibleAdapter)) {
                    expandedAdapter = null;
                }
            }
        }
    };

    /**
     * Null while no section in the group is expanded.
     */
    private CollapsibleAdapter expandedAdapter;

    public void addAdapter(CollapsibleAdapter adapter) {
        adapters.add(adapter);
        adapter.addToggleListener(toggleListener);
    }
}
