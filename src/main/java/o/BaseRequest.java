package o;

import java.util.Map;

/**
 * The base class SignedRequest names; it keeps what its subclasses hand to its constructor.
 */
public abstract class BaseRequest {
    protected final String name;
    protected final Map<String, String> attributes;

    protected BaseRequest(String name, Map<String, String> attributes) {
        this.name = name;
        this.attributes = attributes;
    }
}
