/*
 * Holds an immutable status flag and message, with equality and hashing over both fields.
 */
package o;

public final class Response {
    /**
     * Exposed only through getNotInitializedMessage; no constructor here uses it.
     */
    private static final String NOT_INITIALIZED_MESSAGE = "Haptik SDK is not initialized";

    public static final Companion Companion = new Companion();

    private final String message;
    private final boolean status;

    public Response(boolean status, String message) {
        NullChecks.checkParameterNotNull(message, "message");
        this.status = status;
        this.message = message;
    }

    // Bit 2 of the mask selects an empty message
    public Response(boolean bl, String string, int n) {
        // Example: mask 2 stores an empty message whatever string is given, even null; mask 0
        // keeps the string, which then goes through the main constructor's null check.
        this(bl, (n & 2) != 0 ? "" : string);
    }

    public static final String getNotInitializedMessage() {
        return NOT_INITIALIZED_MESSAGE;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Response)) {
            return false;
        }
        Response response = (Response)object;
        if (this.status != response.status) {
            return false;
        }
        if (!NullChecks.areEqual((Object)this.message, (Object)response.message)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Status counts as 1 or 0. Example: status true with message "a" gives 1 * 31 + 97 = 128.
        int n = this.status ? 1 : 0;
        n = n != 0 ? 1 : n;
        return n * 31 + this.message.hashCode();
    }

    @Override
    public String toString() {
        return "Response(status=" + this.status + ", message=" + this.message + ')';
    }

    public final boolean getStatus() {
        return this.status;
    }

    public final String getMessage() {
        return this.message;
    }

    public static final class Companion {
    }
}
