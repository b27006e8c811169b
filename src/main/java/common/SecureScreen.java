package common;

/** A screen whose content must not be captured. */
public interface SecureScreen {
}
