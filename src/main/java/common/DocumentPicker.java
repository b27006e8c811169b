package common;

/**
 * Picks documents for upload.
 */
public interface DocumentPicker {
}
