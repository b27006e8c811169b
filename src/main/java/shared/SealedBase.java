package shared;

/**
 * Has no fields or methods and only groups its subclasses under one type.
 */
public abstract class SealedBase
{
  // Package-private, so only classes in this package can extend it.
  SealedBase() {}
}
