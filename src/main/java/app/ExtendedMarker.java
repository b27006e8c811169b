package app;

import o.BaseMarker;

/**
 * Declares no members of its own beyond those inherited from BaseMarker.
 */
public interface ExtendedMarker extends BaseMarker {}
