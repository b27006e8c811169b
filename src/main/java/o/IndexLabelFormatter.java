/*
 * Maps whole-number chart values to labels by index, returning an empty string for values that are
 * out of range or not whole.
 */
package o;

public class IndexLabelFormatter extends ChartValueFormatter {
    private int count;
    private String[] names;

    public IndexLabelFormatter() {
        this.names = new String[0];
        this.count = 0;
    }

    public IndexLabelFormatter(String[] labels) {
        this.names = new String[0];
        this.count = 0;
        if (labels != null) {
            setNames(labels);
        }
    }

    @Override
    public String formatValue(float f) {
        int round = Math.round(f);
        // For example, with three names 2.0 gives names[2], while 1.5 rounds to 2 but truncates to
        // 1, so it gives "".
        return (round < 0 || round >= this.count || round != ((int) f)) ? "" : this.names[round];
    }

    public void setNames(String[] labels) {
        if (labels == null) {
            labels = new String[0];
        }
        // Keeps the given array itself, and count always tracks its length; null becomes an empty
        // array.
        this.names = labels;
        this.count = labels.length;
    }
}
