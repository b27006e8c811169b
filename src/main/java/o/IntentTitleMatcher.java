/*
 * Contract for testing whether an Intent matches and giving it a title.
 */
package o;

import android.content.Intent;

public interface IntentTitleMatcher {
    String getTitle(Intent intent);

    boolean matches(Intent intent);
}
