/*
 * Turns CaptureArgs into a ready-to-start CaptureRequestImpl: the activity is wrapped in an
 * ActivityReference, the type picks a capturing strategy through
 * CapturingStrategy.Companion.forType, and the caller's callback is passed through unchanged.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.instacapture.ActivityReference;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;

public final class CaptureRequestFactory {
    static final CaptureRequestFactory INSTANCE = new CaptureRequestFactory();

    private CaptureRequestFactory() {
    }

    public CaptureRequest createRequest(CaptureArgs args) {
        // The filter and mapper are read from the service locator on every call rather than cached
        // here, and a new extractor is built for each request.
        final var hierarchyExtractor = HierarchyExtractorFactory.INSTANCE.createExtractor(
                CoreServiceLocator.getComposedViewsFilter(),
                CoreServiceLocator.getViewsToRectMapper()
        );
        final var activityRef = new ActivityReference(args.getActivity());
        final var capturingStrategy = CapturingStrategy.Companion.forType(args.getType());
        final var listener = args.getCallback();

        return new CaptureRequestImpl(listener, activityRef, capturingStrategy, hierarchyExtractor);
    }
}
