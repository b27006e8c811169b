/*
 * Key specification that only carries two short matrices, two short vectors, an int index array
 * and an array of KeyLayer objects, fixed at construction. Each getter returns the stored array
 * itself, so changes a caller makes to it are seen by every other holder of this spec.
 */
package o;

import java.security.spec.KeySpec;

public class LayeredKeySpec implements KeySpec
{
    private short[][] matrixA;
    private short[] vectorB;
    private short[][] matrixC;
    private short[] vectorD;
    private int[] indices;
    private KeyLayer[] tables;

    public LayeredKeySpec(short[][] matrixA, short[] vectorB, short[][] matrixC, short[] vectorD,
                          int[] indices, KeyLayer[] tables)
    {
        this.matrixA = matrixA;
        this.vectorB = vectorB;
        this.matrixC = matrixC;
        this.vectorD = vectorD;
        this.indices = indices;
        this.tables = tables;
    }

    public short[][] getMatrixA()
    {
        return matrixA;
    }

    public short[] getVectorD()
    {
        return vectorD;
    }

    public KeyLayer[] getTables()
    {
        return tables;
    }

    public int[] getIndices()
    {
        return indices;
    }

    public short[] getVectorB()
    {
        return vectorB;
    }

    public short[][] getMatrixC()
    {
        return matrixC;
    }
}
