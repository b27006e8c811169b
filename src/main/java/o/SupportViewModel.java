package o;

/**
 * The type SupportBinding's bound user names; it holds nothing of its own.
 */
public class SupportViewModel {
}
