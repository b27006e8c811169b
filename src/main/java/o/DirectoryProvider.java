package o;

import java.io.File;

/**
 * Provides directories for storing files.
 */
public interface DirectoryProvider {

  File getFilesDir();

  File getCacheDir();

  /**
   * Separate from getCacheDir, which is the internal cache location.
   */
  File getExternalCacheDir();

  File getDataDir();

  File getNoBackupDir();

  File getCodeCacheDir();
}
