/*
 * Combines DataSource and ValueSource into one type and adds no members of its own.
 */
package o;

public interface ExtraDataProvider extends DataSource, ValueSource {
}
