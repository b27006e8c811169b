package o;

/**
 * The add-on (extension) part of a UPC/EAN reader; UpcEanChecksum makes one.
 */
final class ReaderExtension {
    ReaderExtension() {
    }
}
