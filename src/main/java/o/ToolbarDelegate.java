/*
 * Interface of nine accessors, each returning a different collaborator type such as
 * BackgroundDrawableHolder or DrawerToggle.
 */
package o;

public interface ToolbarDelegate {
    BackgroundDrawableHolder backgroundDrawable();

    DrawerIndicator drawerIndicatorEnabled();

    CustomViewHolder customView();

    FocusRequest focusRequest();

    HomeDescription homeDescription();

    TabRemover removeTabAt();

    TabCounter tabCount();

    UiThreadRunner uiThread();

    DrawerToggle drawerToggle();
}
