package o;

/** The answer of "user/experiments". */
public final class ExperimentsResponse {
}
