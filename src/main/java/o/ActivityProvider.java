/*
 * Single-method contract for anything that can hand out an Android Activity.
 */
package o;

import android.app.Activity;

public interface ActivityProvider {
    Activity getActivity();
}
