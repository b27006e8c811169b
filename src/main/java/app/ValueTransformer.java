package app;

/**
 * Maps a chart series' values to pixels (what ChartDataSet hands out).
 */
public interface ValueTransformer {
}
