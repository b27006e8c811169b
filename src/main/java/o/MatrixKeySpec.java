/*
 * Key specification holding a count, two short matrices and a short vector as given to the
 * constructor. The getters return these same array references.
 */
package o;

import java.security.spec.KeySpec;

public class MatrixKeySpec implements KeySpec
{

    private int count;
    private short[][] matrixA;
    private short[][] matrixB;
    private short[] vector;

    public MatrixKeySpec(int set_size, short[][] matrixA, short[][] matrixB, short[] vector)
    {
        // Stored as given; nothing here checks it against the array sizes.
        this.count = set_size;
        this.matrixA = matrixA;
        this.matrixB = matrixB;
        this.vector = vector;
    }

    public short[][] getMatrixB()
    {
        return matrixB;
    }

    public short[] getVector()
    {
        return vector;
    }

    public int getCount()
    {
        return count;
    }

    public short[][] getMatrixA()
    {
        return matrixA;
    }
}
