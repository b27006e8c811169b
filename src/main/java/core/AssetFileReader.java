package core;

import android.content.Context;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/** Reads a file the app ships in its assets as text (the client config's JSON). */
public final class AssetFileReader {
    public static final AssetFileReader INSTANCE = new AssetFileReader();

    private AssetFileReader() {
    }

    /** The whole asset as UTF-8 text; a missing or unreadable asset fails with its IOException, unchecked. */
    public static String readAssetFile(Context context, String fileName) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            char[] buffer = new char[8192];
            for (int n; (n = reader.read(buffer)) != -1; ) {
                text.append(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return text.toString();
    }
}
