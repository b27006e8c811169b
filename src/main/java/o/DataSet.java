package o;

/**
 * A chart series of entries of type T (RadarSet's base).
 */
public interface DataSet<T> {
}
