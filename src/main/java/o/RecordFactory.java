package o;

import unnamed.Token;

/**
 * This is a factory for tokens so that they can be created based on their
 * type.
 */
public final class RecordFactory {

    /**
     * This method returns an access or refresh token for a given token type.
     */
    public static Token create(Token.TokenType tokenType) {
        Token result;

        // Only ACCESS and REFRESH are mapped. Any other type throws IllegalArgumentException, and
        // a null type throws NullPointerException from the switch.
        switch (tokenType) {
            case ACCESS:
                result = new AccessToken();
                break;
            case REFRESH:
                result = new RefreshToken();
                break;
            default:
                throw new IllegalArgumentException("Unknown token type for factory " + tokenType);
        }

        return result;
    }
}
