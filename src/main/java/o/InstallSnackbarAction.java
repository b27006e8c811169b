package o;

import android.view.View;

import com.app.dream11.newhome.PlayStoreAppUpdateManager;

/** The downloaded-update snackbar's action: installs the update the manager has downloaded. */
public final class InstallSnackbarAction implements View.OnClickListener {
    private final PlayStoreAppUpdateManager manager;

    public InstallSnackbarAction(PlayStoreAppUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        PlayStoreAppUpdateManager.completeUpdate(manager);
    }
}
