/*
 * A singleton MessageInfoProvider for protobuf lite message classes. Support is decided by whether
 * the class extends GeneratedMessageLite.
 */
package o;

import com.google.protobuf.GeneratedMessageLite;

class MessageInfoFactory implements MessageInfoProvider {
  private static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

  private MessageInfoFactory() {
  }

  public static MessageInfoFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean isSupported(Class<?> clazz) {
    return GeneratedMessageLite.class.isAssignableFrom(clazz);
  }

  @Override
  public MessageLayout messageInfoFor(Class<?> messageType) {
    if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
      throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
    }

    try {
      // Takes the class's default instance and asks it to build its message info, then casts the
      // result to MessageLayout. Any exception, a failed cast included, is rethrown as a
      // RuntimeException that names the class.
      return (MessageLayout) GeneratedMessageLite.getDefaultInstance(
          messageType.asSubclass(GeneratedMessageLite.class)).buildMessageInfo();
    } catch (Exception e) {
      throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
    }
  }
}
