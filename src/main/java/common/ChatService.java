package common;

/**
 * The chat service handed out by the service graph; the chat feature holds its state.
 */
public class ChatService {
}
