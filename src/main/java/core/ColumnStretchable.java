/*
 * Marker interface that adds no members to StretchableBase.
 */
package core;

public interface ColumnStretchable extends StretchableBase {
}
