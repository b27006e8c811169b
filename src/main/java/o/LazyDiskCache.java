/*
 * Each storage call goes through delegate. Under the instance lock, delegate checks the holder,
 * and when the storage or directory is missing or the directory no longer exists, it deletes the
 * old directory and builds a new DefaultDiskStorage. Directory and storage live together in one
 * StorageHolder that is replaced as a whole, so a directory from one build is never paired with
 * storage from another. isExternal and clearAll absorb IOException; the other calls pass it on.
 */
package o;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.cache.common.CacheErrorLogger;
import com.facebook.cache.disk.DefaultDiskStorage;
import com.facebook.common.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

/**
 * Disk storage that creates its cache directory and the underlying {@link DefaultDiskStorage}
 * only when it is first used.
 *
 * Every call checks whether the directory still exists and recreates it if it is missing, so the
 * cache keeps working after its files have been erased.
 */
public class LazyDiskCache implements DiskStorage {

  private static final Class<?> TAG = LazyDiskCache.class;

  private final int version;
  private final String directoryName;
  private final CacheErrorLogger errorLogger;
  private final Supplier<File> rootSupplier;
  /**
   * The holder starts with both parts null, so the first call to delegate always finds it stale
   * and builds the storage.
   */
  volatile StorageHolder holder;

  public LazyDiskCache(int version, Supplier<File> baseDirectoryPathSupplier,
      String directoryName, CacheErrorLogger errorLogger) {
    this.version = version;
    this.errorLogger = errorLogger;
    this.rootSupplier = baseDirectoryPathSupplier;
    this.directoryName = directoryName;
    holder = new StorageHolder(null, null);
  }

  @Override
  public boolean isExternal() {
    try {
      return delegate().isExternal();
    } catch (IOException e) {
      return false;
    }
  }

  @Override
  public BinaryResource insert(String resourceId, Object debugInfo) throws IOException {
    return delegate().insert(resourceId, debugInfo);
  }

  @Override
  public boolean contains(String resourceId, Object debugInfo) throws IOException {
    return delegate().contains(resourceId, debugInfo);
  }

  @Override
  public boolean remove(String resourceId, Object debugInfo) throws IOException {
    return delegate().remove(resourceId, debugInfo);
  }

  @Override
  public void clearAll() {
    try {
      delegate().clearAll();
    } catch (IOException e) {
      CacheLog.error(TAG, "purgeUnexpectedResources", e);
    }
  }

  @Override
  public Resource getResource(String resourceId, Object debugInfo) throws IOException {
    return delegate().getResource(resourceId, debugInfo);
  }

  @Override
  public Collection<Entry> getEntries() throws IOException {
    return delegate().getEntries();
  }

  @Override
  public long getEntrySize(Entry entry) throws IOException {
    return delegate().getEntrySize(entry);
  }

  @Override
  public long getSize(String value) throws IOException {
    return delegate().getSize(value);
  }

  @Override
  public void purge() throws IOException {
    delegate().purge();
  }

  DiskStorage delegate() throws IOException {
    // Synchronized since it must be impossible to initialize it more than once.
    synchronized (this) {
      // On first use both parts are null: deleteStaleDirectory does nothing and createStorage
      // builds the directory and storage. A later call that finds the directory gone rebuilds it
      // the same way.
      if (isStale()) {
        deleteStaleDirectory();
        createStorage();
      }
      return CacheWrapper.wrap(holder.storage);
    }
  }

  private boolean isStale() {
    StorageHolder holder = this.holder;
    return holder.storage == null || holder.directory == null || !holder.directory.exists();
  }

  void deleteStaleDirectory() {
    // Deletion only happens when an earlier build exists; on first use there is nothing to delete.
    if (holder.storage != null && holder.directory != null) {
      FileUtil.deleteQuietly(holder.directory);
    }
  }

  private void createStorage() throws IOException {
    // rootSupplier is asked again on every rebuild, so each new build uses whatever base folder it
    // returns at that moment.
    File directory = new File(rootSupplier.get(), directoryName);
    ensureDirectory(directory);
    DefaultDiskStorage storage = new DefaultDiskStorage(directory, version, errorLogger);
    holder = new StorageHolder(directory, storage);
  }

  void ensureDirectory(File directory) throws IOException {
    try {
      // mkdirs also creates missing parent folders. On failure the exception reaches the caller of
      // delegate before holder is replaced, so the next call finds it stale and tries again.
      FileUtils.mkdirs(directory);
    } catch (FileUtils.CreateDirectoryException e) {
      CacheErrorLogger.CacheErrorCategory category =
          CacheErrorLogger.CacheErrorCategory.WRITE_CREATE_DIR;
      throw e;
    }
    CacheLog.debug(TAG, "Created cache directory %s", directory.getAbsolutePath());
  }

  /**
   * Holds a directory and the storage built on it, as one value that delegate can swap in a single
   * write.
   */
  static class StorageHolder {

    public final DiskStorage storage;
    public final File directory;

    StorageHolder(File directory, DiskStorage storage) {
      this.storage = storage;
      this.directory = directory;
    }

  }

}
