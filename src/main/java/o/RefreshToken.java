package o;

import unnamed.Token;

/**
 * The token RecordFactory creates for Token.TokenType.REFRESH.
 */
public class RefreshToken extends Token {
    public RefreshToken() {
    }
}
