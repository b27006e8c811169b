package o;

/**
 * The base type of the payment launchers ({@link PaymentLauncher}); it declares no members of its
 * own.
 */
public interface PaymentComponent {
}
