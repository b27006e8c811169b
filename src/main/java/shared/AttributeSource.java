/*
 * Lets callers look up an AttributeValue whose type parameter matches that of the AttributeKey
 * passed in.
 */
package shared;

public abstract interface AttributeSource
{
  public abstract <T> AttributeValue<T> attr(AttributeKey<T> key);
}
