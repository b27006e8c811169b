/*
 * Value holder pairing an error code with a message, both nullable, with equality, hashing and a
 * readable toString all based on the two fields.
 */
package app;

public final class ErrorResult {
    private String code;
    private String message;

    public final String getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (!(otherObj instanceof ErrorResult)) {
            return false;
        }
        // Fields are compared null-safely, so two null codes count as equal.
        if (!RuntimeChecks.areEqual((Object) this.code, (Object) ((ErrorResult) otherObj).code)) {
            return false;
        }
        if (!RuntimeChecks.areEqual((Object) this.message, (Object) ((ErrorResult) otherObj).message)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, matching equals, which accepts nulls.
        return ((this.code == null ? 0 : this.code.hashCode()) * 31) + (this.message == null ? 0 : this.message.hashCode());
    }

    @Override
    public String toString() {
        // Nulls print as "null", e.g. ErrorResult(code=E1, message=null).
        return new StringBuilder().append("ErrorResult(code=").append((Object) this.code).append(", message=").append((Object) this.message).append(")").toString();
    }
}
