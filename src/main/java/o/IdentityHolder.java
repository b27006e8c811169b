/*
 * Glide transformation that returns each resource as given and adds nothing to the disk cache key,
 * so applying it leaves both the image and its cache entry unchanged.
 */
package o;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * A transform that makes no changes to the data.
 */
public final class IdentityHolder<T> implements Transformation<T> {
  private static final Transformation<?> INSTANCE = new IdentityHolder<>();

  /**
   * One instance serves every T; the unchecked cast holds because no method reads or stores a T.
   */
  @SuppressWarnings("unchecked") public static <T> IdentityHolder<T> getInstance() {
    return (IdentityHolder<T>) INSTANCE;
  }

  private IdentityHolder() {
  }

  @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override public Resource<T> transform(Context context,
                                                       Resource<T> resource, int outWidth, int outHeight) {
    return resource;
  }
}
