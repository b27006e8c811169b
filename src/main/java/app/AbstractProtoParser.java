/*
 * Parses a ByteString into a message in two stages. parsePartialFrom reads the bytes through a
 * coded input and requires that reading ended at the end of the data, and parseFrom then rejects
 * messages whose required fields are unset. When a check fails, the thrown exception carries the
 * partly built message through setUnfinishedMessage. The ProtoParser entry point parse delegates
 * to parseFrom, and loading the class first touches the registry singleton.
 */
package app;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

public abstract class AbstractProtoParser<MessageType extends ProtoMessage> implements
    ProtoParser {
  static {
    ProtoExtensionRegistry.getInstance();
  }

  @Override
  public Object parse(ByteString memoizedParent, ProtoExtensionRegistry extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(memoizedParent, extensionRegistry);
  }

  private static UninitializedMessageException uninitializedException(ProtoMessage message) {
    if (message instanceof AbstractProtoMessage) {
      return ((AbstractProtoMessage) message).newUninitializedMessageException();
    }
    return new UninitializedMessageException(message);
  }

  private static ProtoMessage checkMessage(ProtoMessage message)
      throws InvalidProtocolBufferException {
    // A null message passes through unchanged; only a non-null message with unset required fields
    // is turned into an InvalidProtocolBufferException.
    if (message != null && !message.isInitialized()) {
      throw uninitializedException(message)
          .asInvalidProtocolBufferException()
          .setUnfinishedMessage(message);
    }
    return message;
  }

  public MessageType parsePartialFrom(
      ByteString memoizedParent, ProtoExtensionRegistry extensionRegistry)
      throws InvalidProtocolBufferException {
    MessageType message;
    try {
      ProtoCodedInput input = memoizedParent.newCodedInput();
      message = (MessageType) readPartial(input, extensionRegistry);
      try {
        // A last tag of 0 means the reader stopped at the true end of the input, not at a stray
        // end-group tag.
        input.checkLastTag(0);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(message);
      }
    } catch (InvalidProtocolBufferException e) {
      throw e;
    }
    return message;
  }

  public MessageType parseFrom(ByteString memoizedParent, ProtoExtensionRegistry extensionRegistry)
      throws InvalidProtocolBufferException {
    return (MessageType) checkMessage(parsePartialFrom(memoizedParent, extensionRegistry));
  }
}
