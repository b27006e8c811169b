package o;

/**
 * The type CertificateAttributes names; it holds nothing of its own.
 */
public interface CertificateData {
}
