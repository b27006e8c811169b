/*
 * Marker interface that adds no members beyond those of BaseTarget.
 */
package o;

public interface AutofillTarget extends BaseTarget {
}
