package o;

/**
 * A line or scatter chart series of entries of type T (CandleDataSeries' base).
 */
public interface LineScatterSeries<T> extends DataSet<T> {
}
