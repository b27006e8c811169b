/*
 * Builds a square matrix over GF(2^m) whose row i is x^(2i) reduced modulo the source polynomial,
 * and inverts it. The constructor fills rows first, then runs Gauss-Jordan elimination on copies
 * of those rows while applying the same steps to an identity matrix. This leaves the inverse in
 * inverseRows. A singular matrix throws ArithmeticException from the constructor.
 */
package o;

import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2mField;
import org.bouncycastle.pqc.legacy.math.linearalgebra.PolynomialGF2mSmallM;

public class MatrixInverter {
    protected PolynomialGF2mSmallM[] inverseRows;
    protected PolynomialGF2mSmallM[] rows;
    private PolynomialGF2mSmallM source;
    private GF2mField field;

    public MatrixInverter(GF2mField galoisField, PolynomialGF2mSmallM fieldVector) {
        this.field = galoisField;
        this.source = fieldVector;
        initRows();
        computeInverse();
    }

    private void initRows() {
        int length = source.getDegree();
        rows = new PolynomialGF2mSmallM[length];
        // Here 2i is below the degree, so x^(2i) needs no reduction. For degree 5, rows 0 and 1
        // hold x^0 and x^2, and rows 2 to 4 reduce x^4, x^6 and x^8.
        for (int i = 0; i < (length >> 1); i++) {
            int v = i << 1;
            int[] header = new int[v + 1];
            header[v] = 1;
            rows[i] = new PolynomialGF2mSmallM(field, header);
        }
        for (int i = (length >> 1); i < length; i++) {
            int v = i << 1;
            int[] header = new int[v + 1];
            header[v] = 1;
            PolynomialGF2mSmallM temp = new PolynomialGF2mSmallM(field, header);
            rows[i] = temp.mod(source);
        }
    }

    private static void swapRows(PolynomialGF2mSmallM[] rowSet, int i, int i2) {
        PolynomialGF2mSmallM helper = rowSet[i];
        rowSet[i] = rowSet[i2];
        rowSet[i2] = helper;
    }

    private void computeInverse() {
        int dimension = source.getDegree();
        PolynomialGF2mSmallM[] fieldVectors = new PolynomialGF2mSmallM[dimension];
        // Elimination works on copies, so rows keeps the unreduced matrix.
        for (int i = dimension - 1; i >= 0; i--) {
            fieldVectors[i] = new PolynomialGF2mSmallM(rows[i]);
        }
        inverseRows = new PolynomialGF2mSmallM[dimension];
        for (int i = dimension - 1; i >= 0; i--) {
            // The monomial x^i in row i makes these rows the identity matrix.
            inverseRows[i] = new PolynomialGF2mSmallM(field, i);
        }

        for (int k = 0; k < dimension; k++) {
            // A zero pivot is replaced by swapping in the first later row with a nonzero
            // coefficient in column k, and the inverse rows are swapped the same way; setting j to
            // dimension ends the search.
            if (fieldVectors[k].getCoefficient(k) == 0) {
                boolean in = false;
                for (int j = k + 1; j < dimension; j++) {
                    if (fieldVectors[j].getCoefficient(k) != 0) {
                        MatrixInverter.swapRows(fieldVectors, k, j);
                        MatrixInverter.swapRows(inverseRows, k, j);
                        j = dimension;
                        in = true;
                    }
                }
                if (!in) {
                    // not invertible
                    throw new ArithmeticException("Squaring matrix is not invertible.");
                }
            }

            // Scaling by the field inverse of the pivot makes the pivot 1 in both matrices.
            int v = fieldVectors[k].getCoefficient(k);
            v = field.inverse(v);
            fieldVectors[k].multThisWithElement(v);
            inverseRows[k].multThisWithElement(v);

            // Addition in GF(2^m) is XOR, so adding ap times the pivot row, where ap is row i's
            // coefficient in column k, clears that coefficient.
            for (int i = 0; i < dimension; i++) {
                if (i != k) {
                    int ap = fieldVectors[i].getCoefficient(k);
                    if (ap != 0) {
                        PolynomialGF2mSmallM A = fieldVectors[k].multWithElement(ap);
                        PolynomialGF2mSmallM AI = inverseRows[k].multWithElement(ap);
                        fieldVectors[i].addToThis(A);
                        inverseRows[i].addToThis(AI);
                    }
                }
            }
        }
    }

    /**
     * Returns the internal array itself, not a copy.
     */
    public PolynomialGF2mSmallM[] getInverse() {
        return inverseRows;
    }
}
