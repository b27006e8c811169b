package o;

/**
 * The contract type ExtendedContract, BackgroundTintable, MediaIdSource and their app/common
 * namesakes extend; it holds nothing of its own.
 */
public interface BaseContract {
}
