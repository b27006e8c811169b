package o;

import java.io.File;
import java.io.IOException;

public class FileModelLoader
implements setMenuUiListener {
    @Override
    public setToolbarColor Instrument(Object source, int n, int n2, BrowserActionsFallbackMenuUi$2 options) throws IOException {
        return this.load((File) source);
    }

    @Override
    public boolean values(Object source, BrowserActionsFallbackMenuUi$2 options) throws IOException {
        // Accepts every source, whatever its type.
        return this.isEnabled();
    }

    public setToolbarColor<File> load(File file) {
        return new transferSplashImage(file);
    }

    public boolean isEnabled() {
        return true;
    }
}
