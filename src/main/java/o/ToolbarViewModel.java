package o;

/** The payment screens' toolbar view model, the toolbar layout's bindable variable; the screens set their title through BaseActivity. */
public class ToolbarViewModel {
}
