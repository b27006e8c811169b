// Stand-in for the PhonePe SDK's B2B payment-gateway response (the SDK is not served; renamed
// here): what o.LayoutParams.B2BApiResult carries; no member is called.
package o;

public class B2BPGResponseWrapper {
}
