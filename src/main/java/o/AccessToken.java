package o;

import unnamed.Token;

/**
 * The token RecordFactory creates for Token.TokenType.ACCESS.
 */
public class AccessToken extends Token {
    public AccessToken() {
    }
}
