/*
 * Holds two shared AndroidX activity-result contracts: one starts an activity for a result, the
 * other requests a single runtime permission.
 */
package app;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

public final class Contracts {
    public static final ActivityResultContract startForResult = new StartActivityForResult();
    public static final ActivityResultContract requestPermission = new RequestPermission();
}
