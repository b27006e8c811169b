package unnamed;

/**
 * The token RecordFactory creates: an access or a refresh token, told apart by TokenType.
 */
public abstract class Token {
    public enum TokenType {
        ACCESS,
        REFRESH
    }
}
