/*
 * Abstract factory whose subclasses each supply create, which returns a CreatedMessage.
 */
package o;

public abstract
class MessageFactory
{
    public abstract CreatedMessage create();
}
