/*
 * Single-method source of an int value.
 */
package o;

public interface NumberProvider
{
    int getNumber();
}
