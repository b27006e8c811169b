package o;

/**
 * The type ApolloRequestCall names; it holds nothing of its own.
 */
public interface Request2 {
}
