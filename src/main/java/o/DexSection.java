package o;

/**
 * A type DexHeader's accessors return; no member is called yet.
 */
public interface DexSection {
}
