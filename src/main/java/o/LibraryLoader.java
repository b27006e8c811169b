package o;

public class LibraryLoader implements NativeLoader {

    @Override
    public boolean loadLibrary(String lib, int flags) {
        // Ignores flags; failure to load throws instead of returning false.
        System.loadLibrary(lib);
        return true;
    }

}
