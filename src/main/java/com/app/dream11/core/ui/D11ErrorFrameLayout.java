/*
 * Switches a frame between showing its children and an error state. setErrorResponse stores the
 * error, hides every child and, when a root view is known, shows the error's message in a short
 * snackbar. showContent clears the stored error and makes every child visible again. The root view
 * must be set before the error arrives for any snackbar to appear.
 */
package com.app.dream11.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.app.dream11.model.ErrorMessage;
import com.google.android.material.snackbar.Snackbar;

import o.ErrorResponse;

/**
 * A container that shows its content, or on an error hides it and tells the error's message in a
 * snackbar on the screen's root view.
 */
public class D11ErrorFrameLayout extends FrameLayout {

    /**
     * Null until setRootViewForSnackbar is called. While it is null, errors hide the content
     * without a message.
     */
    private View rootViewForSnackbar;
    private ErrorResponse errorResponse;

    public D11ErrorFrameLayout(Context context) {
        super(context);
    }

    public D11ErrorFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRootViewForSnackbar(View rootViewForSnackbar) {
        this.rootViewForSnackbar = rootViewForSnackbar;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    /**
     * A null error still hides the children; only the snackbar is skipped.
     */
    public void setErrorResponse(ErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
        setContentVisibility(View.GONE);
        Object payload = errorResponse != null ? errorResponse.getPayload() : null;
        // A snackbar needs all three: a root view, a payload of type ErrorMessage and a non-null
        // message. Any other payload shows nothing.
        if (rootViewForSnackbar != null && payload instanceof ErrorMessage
                && ((ErrorMessage) payload).getMessage() != null) {
            Snackbar.make(rootViewForSnackbar, ((ErrorMessage) payload).getMessage(),
                    Snackbar.LENGTH_SHORT).show();
        }
    }

    public void showContent() {
        errorResponse = null;
        setContentVisibility(View.VISIBLE);
    }

    /**
     * Visibility is set on the direct children only, and the frame itself stays visible.
     */
    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visibility);
        }
    }
}
