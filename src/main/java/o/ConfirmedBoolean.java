/*
 * Wraps one final boolean and compares instances by that flag alone, so any two built with the
 * same value are equal and hash alike.
 */
package o;

public final class ConfirmedBoolean
{
    private final boolean value;

    public ConfirmedBoolean (boolean value)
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

        if (!(other instanceof ConfirmedBoolean))
        {
            return false;
        }

        final ConfirmedBoolean that = (ConfirmedBoolean) other;
        // The instanceof test above also returns false for null, so this cast only sees
        // ConfirmedBoolean objects.
        return this.value == that.value;
    }

    @Override
    public int hashCode ()
    {
        final boolean v = this.value;
        return v ? 1 : 0;
    }

    @Override
    public String toString ()
    {
        return "_Is_Confirmed_Boolean_(value=" + value + ')';
    }
}
