/*
 * Adds no members to BaseContract; serves only as a type marker.
 */
package app;

import o.BaseContract;

public interface MarkerContract extends BaseContract {}
