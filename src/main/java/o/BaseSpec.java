/*
 * Stores one symbol size's figures as public final fields. The package-private constructor means
 * only same-package subclasses can create an instance.
 */
package o;

/**
 * A symbol size's figures (as SpecTable passes them); subclasses with interleaved blocks give
 * their row count and column widths.
 */
public abstract class BaseSpec {
    public final boolean rectangular;
    public final int dataCapacity;
    public final int errorCodewords;
    public final int matrixWidth;
    public final int matrixHeight;
    public final int dataRegions;
    /**
     * Both block figures are stored exactly as passed; this class does no arithmetic with them.
     */
    public final int rsBlockData;
    public final int rsBlockError;

    BaseSpec(boolean rectangular, int dataCapacity, int errorCodewords, int matrixWidth, int matrixHeight,
             int dataRegions, int rsBlockData, int rsBlockError) {
        this.rectangular = rectangular;
        this.dataCapacity = dataCapacity;
        this.errorCodewords = errorCodewords;
        this.matrixWidth = matrixWidth;
        this.matrixHeight = matrixHeight;
        this.dataRegions = dataRegions;
        this.rsBlockData = rsBlockData;
        this.rsBlockError = rsBlockError;
    }

    /**
     * Both layout answers are abstract, so the base holds no block geometry itself.
     */
    public abstract int getRowCount();

    public abstract int getColumnWidth(int column);
}
