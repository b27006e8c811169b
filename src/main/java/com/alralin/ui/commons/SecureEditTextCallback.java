/*
 * Action mode callback that SecureEditText installs as its custom selection callback.
 */
package com.alralin.ui.commons;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

// Blocks the text selection action mode so nothing can be copied or pasted.
public final class SecureEditTextCallback implements ActionMode.Callback {

    /**
     * Package-private, so only code in this package can create one.
     */
    SecureEditTextCallback() {}

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // Returning false here aborts the action mode, so the later callbacks are not reached for
        // it.
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {

    }
}
