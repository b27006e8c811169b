package o;

/** The ContactsOnApp property of an analytics event, as a typed value. */
public final class ContactsOnApp {
    private final Object value;

    public ContactsOnApp(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
