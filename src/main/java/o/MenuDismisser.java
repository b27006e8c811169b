/*
 * Consumer that ignores its argument and dismisses the held MenuDialogHelper on every accept call.
 */
package o;

public final class MenuDismisser implements ThrowingConsumer {
    public final MenuDialogHelper menu;

    public MenuDismisser(MenuDialogHelper menu) {
        this.menu = menu;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        menu.dismiss();
    }
}
