package internal;

/** What internal.InjectedManagerFactory provides (an injected type with a no-argument constructor); it holds nothing of its own. */
public class InjectedManager {
}
