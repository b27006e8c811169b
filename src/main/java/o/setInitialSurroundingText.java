package o;

/** The parent interface o.commitContent names; it declares no members. */
public interface setInitialSurroundingText {
}
