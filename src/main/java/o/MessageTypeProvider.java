/*
 * A marker interface that adds nothing to TypedMessage; PubAckMessage implements it.
 */
package o;

public interface MessageTypeProvider extends TypedMessage {
}
