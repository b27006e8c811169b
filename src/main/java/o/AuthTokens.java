/*
 * Immutable pair of access and refresh token strings; each constructor passes both values, with
 * their names, to ExpressionChecks.InstrumentAction before storing them.
 */
package o;

public final class AuthTokens {
    private final String accessToken;
    private final String refreshToken;

    public AuthTokens(String accessToken, String refreshToken) {
        ExpressionChecks.InstrumentAction((Object) accessToken, "accessToken");
        ExpressionChecks.InstrumentAction((Object) refreshToken, "refreshToken");
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    /**
     * Builder has value equality on both tokens, whereas AuthTokens itself keeps Object's identity
     * equals and hashCode.
     */
    public static final class Builder {
        private String accessToken;
        private String refreshToken;

        public Builder(String accessToken, String refreshToken) {
            ExpressionChecks.InstrumentAction((Object) accessToken, "accessToken");
            ExpressionChecks.InstrumentAction((Object) refreshToken, "refreshToken");
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
        }

        /**
         * Every call makes a new AuthTokens, so the constructor checks run again on the same
         * values.
         */
        public final AuthTokens build() {
            return new AuthTokens(this.accessToken, this.refreshToken);
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof Builder)) {
                    return false;
                }
                Builder builder = (Builder) obj;
                // The fields are compared pairwise through the two-argument
                // ExpressionChecks.InstrumentAction, and any mismatch returns false.
                if (!ExpressionChecks.InstrumentAction((Object) this.accessToken, (Object) builder.accessToken)) {
                    return false;
                }
                if (!ExpressionChecks.InstrumentAction((Object) this.refreshToken, (Object) builder.refreshToken)) {
                    return false;
                }
                return true;
            }
            return true;
        }

        public int hashCode() {
            // Computes 31 * access hash + refresh hash; hashes 1 and 2 give 33, and swapped they
            // give 63, so token order matters.
            return (this.accessToken.hashCode() * 31) + this.refreshToken.hashCode();
        }

        public String toString() {
            return "Builder(accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ')';
        }
    }
}
