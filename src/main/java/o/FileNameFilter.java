/*
 * Accepts a file when FileNameRules.isAccepted approves its name; the directory argument is
 * ignored.
 */
package o;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String name) {
        return FileNameRules.isAccepted(name);
    }
}
