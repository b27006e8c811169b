package common;

/** What to show the user when a permission is asked for. */
public class PermissionContext {
}
