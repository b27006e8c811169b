package app;

/**
 * The amount held by ActiveProductDetails. No compiled file reads a member of it, so it has none.
 */
public final class UserWalletAmount {
}
