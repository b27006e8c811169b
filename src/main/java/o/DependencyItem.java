package o;

/**
 * The item an o.PreferenceDependency depends on (held and handed back only), so it declares no
 * member.
 */
public interface DependencyItem {
}
