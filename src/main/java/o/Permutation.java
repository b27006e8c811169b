package o;

import java.util.Arrays;
import org.bouncycastle.pqc.legacy.math.linearalgebra.IntUtils;
import org.bouncycastle.pqc.legacy.math.linearalgebra.IntegerFunctions;
import org.bouncycastle.pqc.legacy.math.linearalgebra.LittleEndianConversions;

/**
 * A permutation of the set {0, 1, ..., n-1}.
 *
 * The byte representation is a 4-byte length n followed by n entries, all written
 * with the same byte width, which is derived from n - 1.
 */
public class Permutation {
  private int[] permutation;

  /**
   * @param bytes to initialize a {Permutation} from
   * @throws {IllegalArgumentException} if the bytes are not a valid encoding of a permutation
   */
  public Permutation(byte[] bytes) {
    // Needs the 4-byte length plus at least one entry, so an encoding of n = 0 is rejected.
    if (bytes.length <= 4) {
      throw new IllegalArgumentException("invalid encoding");
    }
    int n = LittleEndianConversions.OS2IP(bytes, 0);
    int int_upper_bound = n - 1;
    int k = IntegerFunctions.ceilLog256(int_upper_bound);

    // Checked before allocating; with n = 3 entries of width k the input must be exactly 4 + 3k
    // bytes.
    if (bytes.length != 4 + n * k) {
      throw new IllegalArgumentException("invalid encoding");
    }
    permutation = new int[n];
    for (int i = 0; i < n; ++i) {
      permutation[i] = LittleEndianConversions.OS2IP(bytes, 4 + i * k, k);
    }


    // Entries can be in range of the width yet repeat or exceed n - 1, so the values are checked
    // after reading.
    if (!isPermutation(permutation)) {
      throw new IllegalArgumentException("invalid encoding");
    }
  }

  private static boolean isPermutation(int[] a) {
    int n = a.length;
    boolean[] seen = new boolean[n];
    for (int i = 0; i < n; i++) {
      // Every value must lie in 0..n-1 and appear once; n distinct values in that range cover the
      // whole set.
      if (a[i] < 0 || a[i] >= n) {
        return false;
      }
      if (seen[a[i]]) {
        return false;
      }
      seen[a[i]] = true;
    }
    return true;
  }

  /**
   * @return bytes that encode this permutation
   */
  public byte[] encode() {
    int n = permutation.length;

    int int_upper_bound = n - 1;
    int k = IntegerFunctions.ceilLog256(int_upper_bound);

    byte[] bytes = new byte[4 + k * n];

    LittleEndianConversions.I2OSP(n, bytes, 0);
    for (int i = 0; i < n; ++i) {
      LittleEndianConversions.I2OSP(permutation[i], bytes, 4 + i * k, k);
    }
    return bytes;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof Permutation)) {
      return false;
    }
    Permutation o = (Permutation) other;
    return IntUtils.equals(permutation, o.permutation);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(permutation);
  }

  @Override
  public String toString() {
    // Reads entry 0 directly; the constructor's length checks never let n = 0 through.
    String res = "[" + permutation[0];
    for (int i = 1; i < permutation.length; i++) {
      res += ", " + permutation[i];
    }
    return res + "]";
  }
}
