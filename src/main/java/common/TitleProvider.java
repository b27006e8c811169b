package common;

/** A fragment that sets the toolbar title itself; its child fragments leave the toolbar alone. */
public interface TitleProvider {
}
