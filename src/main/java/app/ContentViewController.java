/*
 * Declares the calls to create, show, hide and destroy one content view.
 */
package app;

public interface ContentViewController {
    void createContentView(String str);

    void destroyContentView();

    void hide();

    boolean isContentViewReady();

    boolean isShowing();

    void show();
}
