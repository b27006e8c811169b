/*
 * Adapts MenuController.refresh to the Consumer callback shape. The accepted value is ignored, and
 * the stored controller is refreshed instead.
 */
package o;

public final class MenuRefresher implements Consumer {
    public final MenuController menuController;

    public MenuRefresher(MenuController menuController) {
        this.menuController = menuController;
    }

    @Override // o.Consumer
    public final void accept(Object obj) {
        MenuController.refresh(this.menuController);
    }
}
