/*
 * Picks a File from a set of files, by int code, or as a default.
 */
package o;

import java.io.File;
import java.util.Set;

public interface FileProvider {

    File getFile(Set<? extends File> diskCacheFiles);

    File getDefaultFile();

    File getFile(int sectionCode);
}
