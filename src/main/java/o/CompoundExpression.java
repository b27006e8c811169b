/*
 * Implements sum, self-combination and copy for a value made of a first part, a second part and
 * one z part, each held as an IntHolder integer array, with Ops doing the arithmetic and Ints
 * supplying scratch buffers. add multiplies each operand by the other's z part before summing, and
 * skips that step when a z part's zero flag is set. simplify handles the case where an operand is
 * combined with itself, and add, square and combine all reuse it. Zero results come from the
 * shared Context.
 */
package o;

public class CompoundExpression
  extends Expression.Compound
{
  CompoundExpression(Context context, Part x, Part y)
  {
    super(context, x, y);
  }
  
  CompoundExpression(Context context, Part x, Part y, Part[] zs)
  {
    super(context, x, y, zs);
  }
  
  @Override
  protected Expression newEmpty()
  {
    // Passes a null context and shares this instance's first and second parts instead of copying
    // them.
    return new CompoundExpression(null, first(), second());
  }
  
  @Override
  public Expression add(Expression other)
  {
    // A zero operand on either side returns the other one unchanged. The identical object is sent
    // to simplify instead of the general path.
    if (isZero()) {
      return other;
    }
    if (other.isZero()) {
      return this;
    }
    if (this == other) {
      return simplify();
    }
    Context ctx = context();
    IntHolder x1 = (IntHolder)first;
    IntHolder y1 = (IntHolder)second;
    IntHolder x2 = (IntHolder)other.one();
    IntHolder y2 = (IntHolder)other.zero();
    IntHolder z1 = (IntHolder)parts[0];
    IntHolder z2 = (IntHolder)other.part(0);
    int[] wide = Ints.newWideArray();
    int[] t1 = Ints.newArray();
    int[] t2 = Ints.newArray();
    int[] t3 = Ints.newArray();
    boolean z1Flag = z1.isZeroFlag();
    int[] u2;
    int[] s2;
    // Bring the other operand onto this operand's z coordinate unless that step is trivial.
    if (z1Flag)
    {
      u2 = x2.bits;
      s2 = y2.bits;
    }
    else
    {
      // t2 starts as a copy of z1, so after these three multiplies t1 holds z1*x2 and t2 holds
      // z1*z1*y2.
      Ops.copy(z1.bits, t2);
      Ops.multiply(t2, x2.bits, t1);
      Ops.multiply(t2, z1.bits, t2);
      Ops.multiply(t2, y2.bits, t2);
      u2 = t1;
      s2 = t2;
    }
    boolean z2Flag = z2.isZeroFlag();
    int[] u1;
    int[] s1;
    if (z2Flag)
    {
      u1 = x1.bits;
      s1 = y1.bits;
    }
    else
    {
      // Mirrors the step above with the roles swapped: wide receives z2*x1 and t3 receives
      // z2*z2*y1.
      Ops.copy(z2.bits, t3);
      Ops.multiply(t3, x1.bits, wide);
      Ops.multiply(t3, z2.bits, t3);
      Ops.multiply(t3, y1.bits, t3);
      u1 = wide;
      s1 = t3;
    }
    int[] h = Ints.newArray();
    Ops.add(u1, u2, h);
    Ops.add(s1, s2, t1);
    // A zero h with a zero t1 as well means the operands match after scaling, so the work goes to
    // simplify. A zero h alone gives the context's zero.
    if (Ints.isZero(h))
    {
      if (Ints.isZero(t1)) {
        return simplify();
      }
      return ctx.zero();
    }
    Ops.copy(h, t2);
    int[] g = Ints.newArray();
    Ops.multiply(t2, h, g);
    Ops.multiply(t2, u1, t2);
    Ops.square(g, g);
    Ints.select(s1, g, wide);
    Ops.reduce(Ints.product(t2, t2, g), g);
    IntHolder x3 = new IntHolder(t3);
    Ops.copy(t1, x3.bits);
    Ops.add(x3.bits, g, x3.bits);
    IntHolder y3 = new IntHolder(g);
    Ops.add(t2, x3.bits, y3.bits);
    Ops.reduce(y3.bits, t1, wide);
    Ops.reduce(wide, y3.bits);
    IntHolder z3 = new IntHolder(h);
    // z3 starts from h and gains a factor of z1 or z2 only where that operand's zero flag is
    // clear, which matches the scaling done above.
    if (!z1Flag) {
      Ops.multiply(z3.bits, z1.bits, z3.bits);
    }
    if (!z2Flag) {
      Ops.multiply(z3.bits, z2.bits, z3.bits);
    }
    Part[] zs = { z3 };
    return new CompoundExpression(ctx, x3, y3, zs);
  }
  
  @Override
  public Expression simplify()
  {
    if (isZero()) {
      return this;
    }
    Context ctx = context();
    IntHolder y1 = (IntHolder)second;
    // A negative second part gives the context's zero without any arithmetic.
    if (y1.isNegative()) {
      return ctx.zero();
    }
    IntHolder x1 = (IntHolder)first;
    IntHolder z1 = (IntHolder)parts[0];
    int[] ySquared = Ints.newArray();
    Ops.copy(y1.bits, ySquared);
    int[] t = Ints.newArray();
    Ops.copy(ySquared, t);
    int[] m = Ints.newArray();
    Ops.copy(x1.bits, m);
    Ops.reduce(Ints.product(m, m, m), m);
    Ops.multiply(ySquared, x1.bits, ySquared);
    Ops.reduce(IntOps.shift(5, ySquared, 2, 0), ySquared);
    int[] t1 = Ints.newArray();
    Ops.reduce(IntOps.shiftInto(5, t, 3, 0, t1), t1);
    IntHolder x3 = new IntHolder(t);
    Ops.copy(m, x3.bits);
    Ops.add(x3.bits, ySquared, x3.bits);
    Ops.add(x3.bits, ySquared, x3.bits);
    IntHolder y3 = new IntHolder(ySquared);
    Ops.add(ySquared, x3.bits, y3.bits);
    Ops.multiply(y3.bits, m, y3.bits);
    Ops.add(y3.bits, t1, y3.bits);
    IntHolder z3 = new IntHolder(m);
    // z3 is the second part shifted left, then multiplied by z1 unless z1's zero flag is set, the
    // same shortcut add uses.
    Ops.shiftLeft(y1.bits, z3.bits);
    if (!z1.isZeroFlag()) {
      Ops.multiply(z3.bits, z1.bits, z3.bits);
    }
    Part[] zs = { z3 };
    return new CompoundExpression(ctx, x3, y3, zs);
  }
  
  @Override
  public Expression square()
  {
    // Returns simplify() added to this. A zero value or a negative second part returns this
    // unchanged.
    if (!isZero() && !second.isNegative()) {
      return simplify().add(this);
    }
    return this;
  }
  
  @Override
  public Expression copy()
  {
    if (isZero()) {
      return this;
    }
    // Only the second part goes through copy(); first and the z array are shared with the new
    // instance.
    return new CompoundExpression(context, first, second.copy(), parts);
  }
  
  @Override
  public Expression combine(Expression other)
  {
    // The checks run in order. The same object goes to square. Zero operands act as identity,
    // except that a zero argument yields simplify(). A negative second part returns other, and
    // otherwise simplify() is added to other.
    if (this == other) {
      return square();
    }
    if (isZero()) {
      return other;
    }
    if (other.isZero()) {
      return simplify();
    }
    if (second.isNegative()) {
      return other;
    }
    return simplify().add(other);
  }
}
