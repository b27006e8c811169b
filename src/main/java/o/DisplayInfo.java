/*
 * Marker interface extending BaseInfo without adding any members.
 */
package o;

public abstract interface DisplayInfo extends BaseInfo {

}
