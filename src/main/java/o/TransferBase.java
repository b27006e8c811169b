package o;

/**
 * The type TransferProgressChannel names; it holds nothing of its own.
 */
public interface TransferBase {
}
