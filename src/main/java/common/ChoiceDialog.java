/*
 * Builds its views in onCreate from the values fixed at construction. Each of the three close
 * controls dismisses the dialog first and only then calls its matching Listener method. That order
 * means a listener that opens another dialog or finishes the activity does so after this one is
 * gone. Whether back press or an outside touch closes the dialog depends on the cancelable flag,
 * and such a cancel calls no Listener method from this code.
 */
package common;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dream11Pro.R;

/**
 * A dialog with an illustration, a title, a message, an optional note and two buttons; each button
 * and the cross close it and tell the listener which was pressed.
 */
public class ChoiceDialog extends Dialog {

    /**
     * One of these three is called per press, always after the dialog has been dismissed.
     */
    public interface Listener {
        void onPositiveButtonClicked();

        void onNegativeButtonClicked();

        void onCrossButtonClicked();
    }

    private final Listener listener;
    private final String title;
    private final String message;
    private final String positiveText;
    private final String negativeText;
    private final String note;
    private final int imageRes;

    public ChoiceDialog(Activity activity, Listener listener, String title, String message, String positiveText,
                        String negativeText, String note, int imageRes, boolean cancelable) {
        super(activity);
        this.listener = listener;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.note = note;
        this.imageRes = imageRes;
        // When false, only the two buttons and the cross can close the dialog.
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice);
        ((ImageView) findViewById(R.id.ivDialogImage)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.tvDialogTitle)).setText(title);
        ((TextView) findViewById(R.id.tvDialogMessage)).setText(message);
        TextView noteView = findViewById(R.id.tvDialogNote);
        noteView.setText(note);
        // A null or empty note removes the row from the layout, so no blank gap is left between
        // the message and the buttons.
        noteView.setVisibility(TextUtils.isEmpty(note) ? View.GONE : View.VISIBLE);
        TextView positive = findViewById(R.id.btnDialogPositive);
        positive.setText(positiveText);
        positive.setOnClickListener(v -> {
            // Dismissing before the callback keeps the dialog from staying on screen behind
            // whatever the listener shows next.
            dismiss();
            listener.onPositiveButtonClicked();
        });
        TextView negative = findViewById(R.id.btnDialogNegative);
        negative.setText(negativeText);
        negative.setOnClickListener(v -> {
            dismiss();
            listener.onNegativeButtonClicked();
        });
        findViewById(R.id.ivDialogClose).setOnClickListener(v -> {
            dismiss();
            listener.onCrossButtonClicked();
        });
    }
}
