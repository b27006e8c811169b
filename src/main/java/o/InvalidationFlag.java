/*
 * Marker interface adding nothing to BaseInvalidationFlag.
 */
package o;

public interface InvalidationFlag extends BaseInvalidationFlag
{
}
