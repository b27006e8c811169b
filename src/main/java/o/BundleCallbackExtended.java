package o;

/**
 * Adds no methods to StateDescribable, so implementing it only changes which type an instance can
 * be passed as.
 */
public interface BundleCallbackExtended extends StateDescribable {
  //no methods
}
