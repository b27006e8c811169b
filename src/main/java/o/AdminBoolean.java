/*
 * Immutable single-boolean holder with value equality; instances holding the same flag are
 * interchangeable as map keys or set elements.
 */
package o;

public final class AdminBoolean
{
    private final boolean value;

    public AdminBoolean (boolean value)
    {
        this.value = value;
    }

    public final boolean getValue ()
    {
        return this.value;
    }

    @Override
    public boolean equals (Object other)
    {
        if (this == other)
        {
            return true;
        }

        if (!(other instanceof AdminBoolean))
        {
            return false;
        }

        final AdminBoolean that = (AdminBoolean) other;

        return this.value == that.value;
    }

    @Override
    public int hashCode ()
    {
        final boolean v = this.value;

        // true hashes to 1 and false to 0, so equal instances always share a hash.
        return v ? 1 : 0;
    }

    @Override
    public String toString ()
    {
        return "_Is_Admin_Boolean_(value=" + value + ')';
    }
}
