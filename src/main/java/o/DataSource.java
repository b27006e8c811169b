package o;

/**
 * The type ExtendedDataSource names; it holds nothing of its own.
 */
public interface DataSource {
}
