package common;

/**
 * The process's document picker, once a screen that picks documents sets it.
 */
public final class DocumentPickerHolder {
    public static volatile Object instance;

    private DocumentPickerHolder() {
    }
}
