package app;

/**
 * Builder whose setters return the builder itself so calls can be chained.
 */
public interface MessageBuilder<B extends MessageBuilder<B>> {

    /**
     * Each setter returns B, the concrete builder type, so chained calls keep the subclass's own
     * methods.
     */
    B setSenderId(SenderId senderId);

    B setInstanceIdToken(String instanceIdToken);

    B setEnabled(EnabledState enabled);

    B setMessageId(String messageId);

    B setTimeToLive(int timeToLiveInSeconds);

    B noCache();

}
