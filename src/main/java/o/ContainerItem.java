package o;

/**
 * The type BaseContainerItem names; it holds nothing of its own.
 */
public interface ContainerItem {
}
