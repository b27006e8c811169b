package o;

import android.content.Context;

import java.security.MessageDigest;

/**
 * A transform that makes no changes to the data.
 */
public final class IdentityHolder<T> implements BrowserActionsFallbackMenuUi$BrowserActionsFallMenuUiListener<T> {
  /**
   * One shared instance serves every T. The cast is sound because T is never read or created.
   */
  private static final BrowserActionsFallbackMenuUi$BrowserActionsFallMenuUiListener<?> INSTANCE = new IdentityHolder<>();

  @SuppressWarnings("unchecked") public static <T> IdentityHolder<T> getInstance() {
    return (IdentityHolder<T>) INSTANCE;
  }

  private IdentityHolder() {
  }

  /**
   * Adds nothing to the digest.
   */
  @Override public void InstrumentAction(MessageDigest messageDigest) {
    // Do nothing.
  }

  /**
   * Returns the same resource whatever the requested size.
   */
  @Override public ResourceRef<T> valueOf(Context context,
                                                       ResourceRef<T> resource, int outWidth, int outHeight) {
    return resource;
  }
}
