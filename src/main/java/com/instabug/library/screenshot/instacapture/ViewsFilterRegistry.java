/*
 * Holds the process-wide list of ViewsFilter objects in a static field and rebuilds it from
 * integer types in setFilterTypes. Types 1, 2 and 3 become filter ids 3, 4 and 5, each id goes to
 * ViewsFilter.Companion.createFilter, and unknown types or null filters are dropped. When no
 * non-zero type is given, the list resets to loadAnimation.$values().
 */
package com.instabug.library.screenshot.instacapture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import o.FragmentActivity$1;
import o.loadAnimation;

public final class ViewsFilterRegistry implements FilterRegistry{
    public static final ViewsFilterRegistry INSTANCE = new ViewsFilterRegistry();
    /**
     * Shared by every caller through INSTANCE; getFilters returns this list itself, and each
     * setFilterTypes call replaces it.
     */
    private static List<ViewsFilter> filters = loadAnimation.$values();

    private ViewsFilterRegistry() {
    }

    @Override
    public List<ViewsFilter> getFilters() {
        return filters;
    }

    @Override
    public void setFilterTypes(int... types) {
        final var typesSet = FragmentActivity$1.InstrumentAction(types);
        // A null filterIds means reset. Example: types (0) or none resets; (2, 7, 1) gives ids 4
        // and 3; (9) is not empty, maps to no id, and leaves an empty list rather than the reset
        // list.
        final var filterIds = ViewsFilterRegistry.INSTANCE.isEmptyTypes(typesSet) ? null : typesSet;

        List<ViewsFilter> createdFilters = null;
        if (filterIds != null) {
            final var destination = new ArrayList<>();
            Iterator it = filterIds.iterator();
            while (it.hasNext()) {
                final int typeOrNull = ((Number) it.next()).intValue();

                final Integer typeToFilterId = ViewsFilterRegistry.INSTANCE.typeToFilterId(typeOrNull);
                if (typeToFilterId != null) {
                    destination.add(typeToFilterId);
                }
            };

            final var filterToCreate = destination;
            final var destination2 = new ArrayList<ViewsFilter>();
            Iterator it2 = filterToCreate.iterator();

            while (it2.hasNext()) {
                final int filterOrNull = ((Number) it2.next()).intValue();

                final ViewsFilter filter = ViewsFilter.Companion.createFilter(filterOrNull);
                if (filter != null) {
                    destination2.add(filter);
                }
            };

            createdFilters = destination2;
        }

        filters = createdFilters == null ? loadAnimation.$values() : createdFilters;
    }

    private Integer typeToFilterId(int type) {
        if (type == 1) {
            return Integer.valueOf(3);
        }
        if (type == 2) {
            return Integer.valueOf(4);
        }
        if (type != 3) {
            return null;
        }
        return Integer.valueOf(5);
    }

    // True when no type other than 0 was given.
    private boolean isEmptyTypes(Collection typesCollection) {
        // Zero counts as absent, so (0, 0) is treated like no types.
        if (typesCollection instanceof Collection && typesCollection.isEmpty()) {
            return true;
        }
        Iterator it = typesCollection.iterator();
        while (it.hasNext()) {
            if (((Number) it.next()).intValue() != 0) {
                return false;
            }
        }
        return true;
    }
}
