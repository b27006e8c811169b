/*
 * Exposes one static fragment pager adapter through a static getter.
 */
package o;

import androidx.fragment.app.FragmentPagerAdapter;

public final class PagerHolder {
   private static FragmentPagerAdapter adapter;

   public static final FragmentPagerAdapter getAdapter() {
      return adapter;
   }
}
