package common;

/** The HttpStatusCode property of an analytics event, as a typed value. */
public final class HttpStatusCode {
    private final Object value;

    public HttpStatusCode(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
