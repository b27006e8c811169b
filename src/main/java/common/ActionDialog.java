/*
 * Shows a dialog whose illustration, title, message and button label are fixed when it is built
 * and applied to dialog_action's views in onCreate. Pressing the button dismisses the dialog and
 * then calls the callback, if one was given.
 */
package common;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dream11Pro.R;

/** A dialog with an illustration, a title, a message and one button that closes it and runs the callback. */
public class ActionDialog extends Dialog {

    public interface Callback {
        void onAction();
    }

    private final Callback callback;
    private final String title;
    private final String message;
    private final String buttonText;
    private final int imageRes;

    /**
     * The texts and image are final, so a changed message needs a new dialog.
     */
    public ActionDialog(Activity activity, Callback callback, String title, String message, String buttonText, int imageRes) {
        super(activity);
        this.callback = callback;
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.imageRes = imageRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_action);
        ((ImageView) findViewById(R.id.ivDialogImage)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.tvDialogTitle)).setText(title);
        ((TextView) findViewById(R.id.tvDialogMessage)).setText(message);
        TextView button = findViewById(R.id.btnDialogAction);
        button.setText(buttonText);
        // dismiss() comes first, so the dialog is already closing when the callback runs; a null
        // callback just closes it.
        button.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onAction();
            }
        });
    }
}
