/*
 * Marker interface that adds nothing to BaseContract beyond a distinct type.
 */
package app;

import o.BaseContract;

public interface ExtendedContract extends BaseContract {
}
