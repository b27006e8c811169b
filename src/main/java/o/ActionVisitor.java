/*
 * Contract for a visitor that walks CustomActionItem entries through a list iterator.
 */
package o;

import java.util.ListIterator;

abstract interface ActionVisitor
{
  public abstract void apply(ListIterator<CustomActionItem> iterator);
}
