package app;

/**
 * A chart series of entries of type T (PieStyleSettings' base).
 */
public interface ChartEntrySet<T> {
}
