package o;

/** The body of "user/experiments". */
public final class ExperimentsRequest {
}
