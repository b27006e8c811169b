package o;

/**
 * The group an o.PreferenceDependency belongs to (held and handed back only), so it declares no
 * member.
 */
public interface ParentGroup {
}
