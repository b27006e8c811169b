/*
 * Marker interface that adds nothing to BaseContract, grouping its implementers under one type.
 */
package common;

import o.BaseContract;

public interface ExtendedContract extends BaseContract {
}
