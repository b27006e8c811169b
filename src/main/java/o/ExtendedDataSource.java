/*
 * Marker subtype of DataSource that adds no members of its own.
 */
package o;

public interface ExtendedDataSource extends DataSource {
}
