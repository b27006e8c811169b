package o;

/**
 * Inverts a square matrix over the given field by Gauss-Jordan elimination, throwing
 * ArithmeticException when no inverse exists.
 */
public class MatrixInverter {
    protected FieldVector[] inverseRows;
    protected FieldVector[] rows;
    private FieldVector source;
    private GaloisField field;

    public MatrixInverter(GaloisField galoisField, FieldVector fieldVector) {
        this.field = galoisField;
        this.source = fieldVector;
        initRows();
        computeInverse();
    }

    /**
     * Row i has a single 1 at index 2i. Rows from the middle onward are reduced by source, so with
     * dimension 5, rows 2 to 4 start at indices 4, 6 and 8.
     */
    private void initRows() {
        int length = source.getDimension();
        rows = new FieldVector[length];
        for (int i = 0; i < (length >> 1); i++) {
            int v = i << 1;
            int[] header = new int[v + 1];
            header[v] = 1;
            rows[i] = new FieldVector(field, header);
        }
        for (int i = (length >> 1); i < length; i++) {
            int v = i << 1;
            int[] header = new int[v + 1];
            header[v] = 1;
            FieldVector temp = new FieldVector(field, header);
            rows[i] = temp.reducedBy(source);
        }
    }

    private static void swapRows(FieldVector[] rowSet, int i, int i2) {
        FieldVector helper = rowSet[i];
        rowSet[i] = rowSet[i2];
        rowSet[i2] = helper;
    }

    private void computeInverse() {
        int dimension = source.getDimension();
        // Eliminate on copies so that rows keeps its original values.
        FieldVector[] fieldVectors = new FieldVector[dimension];
        for (int i = dimension - 1; i >= 0; i--) {
            fieldVectors[i] = new FieldVector(rows[i]);
        }
        inverseRows = new FieldVector[dimension];
        // Every row operation below is mirrored on inverseRows, so the two arrays stay in step.
        for (int i = dimension - 1; i >= 0; i--) {
            inverseRows[i] = new FieldVector(field, i);
        }

        for (int k = 0; k < dimension; k++) {
            // A zero pivot is swapped with the first later row that is nonzero in column k. Both
            // arrays are swapped so they stay aligned.
            if (fieldVectors[k].coefficientAt(k) == 0) {
                boolean in = false;
                for (int j = k + 1; j < dimension; j++) {
                    if (fieldVectors[j].coefficientAt(k) != 0) {
                        MatrixInverter.swapRows(fieldVectors, k, j);
                        MatrixInverter.swapRows(inverseRows, k, j);
                        // Setting j to dimension ends the search after the first swap.
                        j = dimension;
                        in = true;
                    }
                }
                if (!in) {
                    // not invertible
                    throw new ArithmeticException("Squaring matrix is not invertible.");
                }
            }

            // Scaling by the inverse makes the pivot 1.
            int v = fieldVectors[k].coefficientAt(k);
            v = field.inverse(v);
            fieldVectors[k].scaleBy(v);
            inverseRows[k].scaleBy(v);

            // Uses the pivot row to clear column k in every other row.
            for (int i = 0; i < dimension; i++) {
                if (i != k) {
                    int ap = fieldVectors[i].coefficientAt(k);
                    if (ap != 0) {
                        FieldVector A = fieldVectors[k].scaled(ap);
                        FieldVector AI = inverseRows[k].scaled(ap);
                        fieldVectors[i].addInPlace(A);
                        inverseRows[i].addInPlace(AI);
                    }
                }
            }
        }
    }

    /**
     * Returns the internal array, so callers share it.
     */
    public FieldVector[] getInverse() {
        return inverseRows;
    }
}
