/*
 * Value object around one boolean: equality, hashing and the string form depend only on that flag.
 */
package o;

public final class UrlBoolean
{
    private final boolean value;

    public UrlBoolean (boolean value)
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

        // An AdminBoolean or ConfirmedBoolean holding the same flag is still unequal, since only
        // UrlBoolean passes this test.
        if (!(other instanceof UrlBoolean))
        {
            return false;
        }

        final UrlBoolean that = (UrlBoolean) other;

        return this.value == that.value;
    }

    @Override
    public int hashCode ()
    {
        final boolean v = this.value;

        // Maps true to 1 and false to 0, in step with equals comparing only the flag.
        return v ? 1 : 0;
    }

    @Override
    public String toString ()
    {
        return "_Is_Acme_U_R_L_Boolean____(value=" + value + ')';
    }
}
