/*
 * Gson-mapped request body carrying a pre-auth session id and a refresh token under JSON keys of
 * the same names, with equality, hashing and text built from both fields.
 */
package o;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SessionRequest {
    @Expose
    @SerializedName("preAuthSessionId")
    private final String preAuthSessionId;

    @Expose
    @SerializedName("refreshToken")
    private final String refreshToken;

    public SessionRequest(String preAuthSessionId, String refreshToken) {
        // Both values go to ExpressionChecks.InstrumentAction with their names before they are
        // stored, and hashCode later calls hashCode on both fields, so neither may be null.
        ExpressionChecks.InstrumentAction(preAuthSessionId, "preAuthSessionId");
        ExpressionChecks.InstrumentAction(refreshToken, "refreshToken");
        this.preAuthSessionId = preAuthSessionId;
        this.refreshToken = refreshToken;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionRequest)) {
            return false;
        }
        SessionRequest sessionRequest = (SessionRequest) obj;
        // Session ids are compared first, and the first mismatch returns false.
        if (!ExpressionChecks.areEqual(preAuthSessionId, sessionRequest.preAuthSessionId)) {
            return false;
        }
        if (!ExpressionChecks.areEqual(refreshToken, sessionRequest.refreshToken)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = preAuthSessionId.hashCode();
        int hashCode2 = refreshToken.hashCode();
        // For example, "a" (hash 97) and "b" (hash 98) give 97 * 31 + 98 = 3105.
        return (hashCode * 31) + hashCode2;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SessionRequest(preAuthSessionId=");
        sb.append(preAuthSessionId);
        sb.append(", refreshToken=");
        sb.append(refreshToken);
        sb.append(')');
        return sb.toString();
    }
}
