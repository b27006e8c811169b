package o;

/** Shared working state of the string-hiding runtime, under the name its callers use. */
public final class MessageRouterComponentPreprocessorJni {
    public static final Object sInstance = new Object();
    public static int index;
    public static int length;
}
