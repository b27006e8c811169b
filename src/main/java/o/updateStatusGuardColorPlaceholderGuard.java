package o;

/** The type of the own-photo row binding's unused guard field; the code uses it only as a type. */
public class updateStatusGuardColorPlaceholderGuard {
}
