package o;

/**
 * The receiver of DefaultBlocks.Checker, the block that does nothing with it. No file calls a member
 * of it, so none is declared.
 */
public class SafeToast {
}
