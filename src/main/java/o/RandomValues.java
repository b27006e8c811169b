/*
 * Holds a Random source together with mutable float and double slots, both primitive and boxed.
 * sentinel starts at -1.0f.
 */
package o;

import java.util.Random;

public final class RandomValues
{
    public float primitiveFloat;
    public Float boxedFloat;
    public double primitiveDouble;
    public Double boxedDouble;
    public float sentinel;
    public final Random random;
    
    public RandomValues(final Random random) {
        NullChecks.checkParameterNotNull(random, "random");
        this.random = random;
        this.sentinel = -1.0f;
    }
}
