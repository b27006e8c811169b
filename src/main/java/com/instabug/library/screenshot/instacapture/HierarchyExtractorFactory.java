/*
 * Builds ViewHierarchyExtractor instances from a views filter and a rect mapper, with a helper
 * that can substitute the service locator's defaults for either argument.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.internal.servicelocator.CoreServiceLocator;

public final class HierarchyExtractorFactory {
    static final HierarchyExtractorFactory INSTANCE = new HierarchyExtractorFactory();

    private HierarchyExtractorFactory() {
    }

    // Bits 1 and 2 of defaultsMask replace the matching argument with the service locator's default.
    public static HierarchyExtractor createExtractorWithDefaults(HierarchyExtractorFactory factory,
            ViewsFilter viewsFilter, ViewToRectMapper viewToRectMapper, int defaultsMask, Object marker) {
        // For example, a mask of 3 uses both defaults, 2 keeps the given filter and takes the
        // default mapper, and 0 uses both arguments; marker is ignored.
        return factory.createExtractor(
                (defaultsMask & 1) != 0 ? CoreServiceLocator.getComposedViewsFilter() : viewsFilter,
                (defaultsMask & 2) != 0 ? CoreServiceLocator.getViewsToRectMapper() : viewToRectMapper);
    }

    public HierarchyExtractor createExtractor(ViewsFilter viewsFilter, ViewToRectMapper viewToRectMapper) {
        return new ViewHierarchyExtractor(viewsFilter, viewToRectMapper);
    }
}
