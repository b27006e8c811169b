/*
 * Marker interface adding nothing to BaseContract.
 */
package o;

public interface ExtendedContract extends BaseContract {}
