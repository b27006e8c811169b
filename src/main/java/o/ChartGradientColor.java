package o;

/**
 * The gradient a chart data set (IDataSet) fills with, one per data set or per index; no caller reads
 * a member of it.
 */
public class ChartGradientColor {
}
