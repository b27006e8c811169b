/*
 * Action-mode callback that refuses every selection menu, so no copy, cut or paste toolbar appears
 * on the field using it.
 */
package com.alralin.widgets;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class SelectionCallback implements ActionMode.Callback {
    SelectionCallback() {
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // Returning false cancels the action mode before any menu shows.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return false;
    }
}
