package o;

/**
 * One entry of a dependency list, implemented by o.PreferenceDependency (which holds its parent
 * group, item and priority). Nothing calls a member through this type, so it declares none.
 */
public interface DependencyEntry {
}
