/*
 * Text input field whose every constructor turns off text selection, long-press and the selection
 * action mode, so its content can't be selected, copied or pasted through the selection menu.
 */
package com.alralin.ui.commons;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public final class SecureEditText extends TextInputEditText {

    public SecureEditText(Context context) {
        super(context);
        configureSecureSelection();
    }

    public SecureEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureSecureSelection();
    }

    public SecureEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureSecureSelection();
    }

    private void configureSecureSelection() {
        // The callback refuses the action mode that would show copy and paste.
        setCustomSelectionActionModeCallback(new SecureEditTextCallback());
        setLongClickable(false);
        setTextIsSelectable(false);
    }
}
