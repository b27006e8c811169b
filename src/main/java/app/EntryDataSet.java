package app;

/**
 * A chart series of entries of type T (ChartDataSet's base).
 */
public interface EntryDataSet<T> {
}
