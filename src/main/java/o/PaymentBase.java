package o;

/**
 * The base type of the payment request interceptors ({@link PaymentInterceptor}); it declares no
 * members of its own.
 */
public interface PaymentBase {
}
