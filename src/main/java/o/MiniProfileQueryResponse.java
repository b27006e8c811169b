/*
 * An immutable holder for one MiniUserData, whose equality, hash code and string form all depend
 * only on that user.
 */
package o;

public final class MiniProfileQueryResponse {
    private final MiniUserData user;

    public MiniProfileQueryResponse(MiniUserData user) {
        // The user is passed to ExpressionChecks.InstrumentAction together with the label "user"
        // before it is stored.
        ExpressionChecks.InstrumentAction(user, "user");
        this.user = user;
    }

    public final MiniUserData getUser() {
        return this.user;
    }

    @Override
    public boolean equals(Object it) {
        if (this == it) {
            return true;
        }
        if (!(it instanceof MiniProfileQueryResponse)) {
            return false;
        }
        MiniProfileQueryResponse miniProfileQueryResponse = (MiniProfileQueryResponse) it;
        // Two responses are equal when ExpressionChecks.InstrumentAction reports their users
        // equal; since the class is final, instanceof already means the same exact type.
        if (!ExpressionChecks.InstrumentAction(this.user, miniProfileQueryResponse.user)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.user.hashCode();
    }

    @Override
    public String toString() {
        return "MiniProfileQueryResponse(user=" + this.user + ")";
    }
}
