/*
 * A marker interface with no members; implementing it only tags a type.
 */
package o;

public interface NoSenderMessage {
}
