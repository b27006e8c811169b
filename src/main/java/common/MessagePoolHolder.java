package common;

/**
 * The process's message pool, once its dispatcher is set up (o.MessageDispatcher).
 */
public final class MessagePoolHolder {
    public static volatile Object instance;

    private MessagePoolHolder() {
    }
}
