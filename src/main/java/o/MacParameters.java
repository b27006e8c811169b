package o;

/**
 * The MAC parameters o.DigestWrapper keeps beside its digest; only named as a type.
 */
public interface MacParameters {
}
