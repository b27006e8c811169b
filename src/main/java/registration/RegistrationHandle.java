package registration;

/**
 * The handle of one registration that o.RegistrationViewModel keeps across configuration changes
 * (its getHandle/setHandle). Nothing in the app calls a member of it, so it declares none.
 */
public interface RegistrationHandle {
}
