package o;

import java.io.IOException;

/**
 * Source of a single MessageResult; each read may fail with an IOException.
 */
public interface MessageResultSource {
    /**
     * Returns the message result.
     * @return message result
     * @throws IOException thrown on I/O error
     */
    public MessageResult read() throws IOException;
}
